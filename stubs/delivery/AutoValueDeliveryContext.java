// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package delivery;

import transport.DeliveryPriority;

/** The DeliveryContext that DeliveryContext.builder() makes. */
public final class AutoValueDeliveryContext extends DeliveryContext {
    AutoValueDeliveryContext(String name, DeliveryPriority priority, byte[] payload) {
        super(name, priority, payload);
    }

    public static final class Builder extends DeliveryContext.Builder {
        public String name;
        public DeliveryPriority priority;
        public byte[] payload;

        @Override
        public DeliveryContext.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.name = name;
            return this;
        }

        @Override
        public DeliveryContext build() {
            if (name == null || priority == null) {
                // Names both properties even if only one is missing, whereas AutoValue builders
                // list just the missing ones.
                throw new IllegalStateException("Missing required properties: backendName priority");
            }
            return new AutoValueDeliveryContext(name, priority, payload);
        }
    }
}
