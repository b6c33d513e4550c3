/*
 * Adds a full-size view over a given RelativeLayout shortly after the call, so that clicks
 * anywhere on the layout's area go to a dedicated click listener, and records a stats event once
 * that view is in place.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.StatsReceiver;

public final class AdLimitOverlay {
    public static final void showAdLimitOverlay(Context context, RelativeLayout relativeLayout) {
        // Width and height are read inside the runnable, not at call time, so they reflect the
        // layout 30 ms later. If the layout still has no size by then, the overlay is 0 by 0.
        relativeLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The color is fully transparent unless the flag is set. Even then the overlay
                // still covers the layout and takes its clicks.
                int parseColor = !CalldoradoApplication.d(context).a.i().c() ? Color.TRANSPARENT : Color.parseColor("#60FF8166");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight());
                View view = new View(context);
                view.setBackgroundColor(parseColor);
                view.setOnClickListener(new AdLimitOverlayClickListener(context));
                relativeLayout.addView(view, layoutParams);
                // Each call adds another overlay and logs another event. Two calls stack two
                // views.
                StatsReceiver.h(context, "ad_limit_overlay_show");
            }
        }, 30);
    }
}
