// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

/** Height in dp of an ad size name: "250" -> 250, "50" -> 50, anything else the MREC 250. */
public final class AdSizeUtil {
    private AdSizeUtil() {
    }

    public static int heightFor(String adSize) {
        try {
            return Integer.parseInt(adSize.trim());
        } catch (RuntimeException e) {
            return 250;
        }
    }
}
