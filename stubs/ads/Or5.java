// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad loader of the settings screen; a(...) receives its ad (none arrives here). */
public class Or5 {
    private NativeAd nativeAd;

    public static void a(Or5 loader, NativeAd nativeAd) {
        loader.nativeAd = nativeAd;
    }
}
