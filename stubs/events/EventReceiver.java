// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package events;

import java.util.ArrayList;
import java.util.List;
import subscribers.EventSubscriber;

/** Hands analytics events on to its subscribers. */
public class EventReceiver {
    private final List<EventSubscriber> subscribers = new ArrayList<>();

    public synchronized void register(EventSubscriber subscriber) {
        subscribers.add(subscriber);
    }
}
