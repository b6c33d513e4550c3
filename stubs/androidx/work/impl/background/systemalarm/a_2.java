// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** The alarm command intents (obfuscated name). */
public final class a_2 {
    private a_2() {
    }

    /** The intent an alarm sends when a work spec's delay is over. */
    public static Intent b(Context context, String workSpecId) {
        // Sets only the package, where WorkManager's delay-met intent targets SystemAlarmService.
        return new Intent("ACTION_DELAY_MET").setPackage(context.getPackageName()).putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
