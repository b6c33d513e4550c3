/*
 * Stand-in for the listener holders of ExoPlayer's util.ListenerSet (private in the served
 * exoplayer-core 2.14.2), under the name app.editor.EditTask (kind 1) uses: each holder keeps
 * its listener, the event flags it was told about, and whether it was released or notified.
 */
package app.event;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {

    public interface Event {
        void invoke(Object listener);
    }

    public static final class Holder {
        public final Object listener;
        public final Set<Integer> flags = new LinkedHashSet<>();
        public boolean cancelled;
        public boolean notified;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    private ListenerRegistry() {
    }
}
