// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package priorities;

import transport.DeliveryPriority;

/** Maps stored priority codes to priorities. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static DeliveryPriority fromValue(int value) {
        DeliveryPriority[] values = DeliveryPriority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
