// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util;

import android.graphics.Bitmap;

public final class AppUtils {
    private AppUtils() {
    }

    /** Receives an app icon loaded in the background. */
    public interface IconLoadedAsyncCallback {
        void a(Bitmap icon);
    }
}
