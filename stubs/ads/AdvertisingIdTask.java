// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the advertising id in the background. */
public class AdvertisingIdTask {
    public interface Callback {
        void applyAdTrackingLimit(AdvertisingIdClient.Info info);
    }
}
