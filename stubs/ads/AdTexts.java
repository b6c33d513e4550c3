// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.content.Context;

/** Texts shown on ads. */
public final class AdTexts {
    private static AdTexts instance;

    public String callToAction = "Open";

    private AdTexts() {
    }

    public static synchronized AdTexts getInstance(Context context) {
        if (instance == null) {
            instance = new AdTexts();
        }
        return instance;
    }
}
