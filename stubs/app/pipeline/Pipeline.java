// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.pipeline;

import app.items.Item;

import java.util.ArrayList;
import java.util.List;

/** Collects the items handed to it, in order. */
public class Pipeline {
    public final List<Item> items = new ArrayList<>();

    public void onItem(Item item) {
        items.add(item);
    }

    public static class Builder {
        public Pipeline pipeline = new Pipeline();
    }
}
