// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.permissions;

import android.app.Activity;

/** Asks for the permissions the after-call screen needs; the stand-in has none to ask for. */
public final class CalldoradoPermissionHandler {
    private CalldoradoPermissionHandler() {
    }

    /** Reports at once that nothing was asked. */
    public static void a(Activity activity, PermissionCallback callback) {
        if (callback != null) {
            callback.onPermissionsHandled(false);
        }
    }

    public interface PermissionCallback {
        void onPermissionsHandled(boolean asked);
    }
}
