// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.events;

/** Receives published events. */
public interface EventHandler {
    void handle(Event event);
}
