/*
 * Pairs a Context with a public, directly editable list of intents and iterates that list; the
 * nested interface supplies a single parent-activity intent.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentBackStack implements Iterable<Intent> {
    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public IntentBackStack(Context context) {
        this.context = context;
    }

    public interface SupportParentProvider {
        Intent getSupportParentActivityIntent();
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        // Returns the list's own iterator, so adding to intents while iterating throws
        // ConcurrentModificationException.
        return this.intents.iterator();
    }
}
