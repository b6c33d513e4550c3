// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util;

import android.content.Context;
import org.json.JSONObject;

/** Applies a server command after an upgrade check: stored for the SDK. */
public final class UpgradeUtil {
    private UpgradeUtil() {
    }

    public static void g(Context context, JSONObject command) {
        context.getSharedPreferences("cdo_upgrade", 0).edit().putString("command", String.valueOf(command)).apply();
    }
}
