// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Base of the native ad views: context, the ad view, building the views and filling them. */
public abstract class AdViewBase {
    protected final Context context;
    protected NativeAdView adView;

    public AdViewBase(Context context) {
        this.context = context;
    }

    public abstract void initViews2();

    public abstract void populateAd(NativeAd nativeAd);
}
