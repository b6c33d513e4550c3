// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. A loader whose ad is an AdView banner.
package ads;

import android.view.View;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdView;

public abstract class AdViewLoader extends com.calldorado.ad.hSr {
    protected AdView adView;

    protected AdViewLoader(AdProfileModel profile) {
        super(profile);
    }

    @Override
    public View F1g() {
        return adView;
    }
}
