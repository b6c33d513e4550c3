// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.content.Context;

/** Told when the after-call settings change: logs it. */
public class SettingsChangeHandler {
    public void onSettingsChanged(Context context, String source) {
        Logger.info("SettingsChangeHandler", "settings changed by " + source);
    }
}
