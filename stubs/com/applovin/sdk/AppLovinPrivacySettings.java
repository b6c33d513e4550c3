// Stand-in for the AppLovin MAX SDK (com.applovin), which no registry here serves.
// No ad ever loads: a load ends in onAdLoadFailed with MaxError.NO_FILL, so the no-ad path runs.
package com.applovin.sdk;

import android.content.Context;

/** The privacy flags the app sets before the start. */
public final class AppLovinPrivacySettings {
    private static boolean doNotSell;
    private static boolean hasUserConsent;
    private static boolean ageRestrictedUser;

    private AppLovinPrivacySettings() {
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestrictedUser = value;
    }
}
