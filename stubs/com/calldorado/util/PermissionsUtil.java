// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util;

import android.content.Context;

/** Records the user's consent in the SDK's preferences. */
public final class PermissionsUtil {
    private PermissionsUtil() {
    }

    public static void a(Context context, boolean accepted) {
        context.getSharedPreferences("cdo_permissions", 0).edit().putBoolean("accepted", accepted).apply();
    }

    public static void b(Context context, String conditions) {
        context.getSharedPreferences("cdo_permissions", 0).edit().putString("conditions", conditions).apply();
    }
}
