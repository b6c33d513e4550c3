// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.deferred;

import app.inject.Deferred;

import java.util.ArrayList;
import java.util.List;

/** Values resolved from providers; providers wait in pending until values is set. */
public class DeferredCollection {
    public List<Object> values;
    public final List<Deferred> pending = new ArrayList<>();
}
