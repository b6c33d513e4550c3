// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.compute;

/** A result computed on demand. */
public interface Computation {
    Object compute() throws Exception;
}
