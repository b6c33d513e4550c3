// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.content.Context;
import android.view.View;
import com.calldorado.stats.StatsReceiver;

/** A click on the ad-limit overlay: counted, the ad under it gets no click. */
public class AdLimitOverlayClickListener implements View.OnClickListener {
    private final Context context;

    public AdLimitOverlayClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        StatsReceiver.h(context, "ad_limit_overlay_click");
    }
}
