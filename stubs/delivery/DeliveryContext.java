// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package delivery;

import transport.DeliveryPriority;

/** Where and how an event goes: backend name, priority and extras. */
public class DeliveryContext {
    public final String name;
    public final DeliveryPriority priority;
    public final byte[] payload;

    protected DeliveryContext(String name, DeliveryPriority priority, byte[] payload) {
        this.name = name;
        this.priority = priority;
        this.payload = payload;
    }

    public static Builder builder() {
        AutoValueDeliveryContext.Builder builder = new AutoValueDeliveryContext.Builder();
        builder.priority = DeliveryPriority.DEFAULT;
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract DeliveryContext build();
    }
}
