// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.items;

/** One item handed down a pipeline. */
public class Item {
}
