// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util;

import android.content.Context;

/** dp to pixels, in the two argument orders the SDK uses. */
public final class CustomizationUtil {
    private CustomizationUtil() {
    }

    public static int a(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int b(Context context, int dp) {
        return a(dp, context);
    }
}
