// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads one native ad; deliverAd hands a loaded one on (none arrives here). */
public class NativeAdLoader {
    private NativeAd nativeAd;

    public static void deliverAd(NativeAdLoader loader, NativeAd nativeAd) {
        loader.nativeAd = nativeAd;
    }
}
