// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** Gives the view an id of its own. */
    public static void q(View view) {
        view.setId(View.generateViewId());
    }
}
