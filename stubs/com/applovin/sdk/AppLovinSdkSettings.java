// Stand-in for the AppLovin MAX SDK (com.applovin), which no registry here serves.
// No ad ever loads: a load ends in onAdLoadFailed with MaxError.NO_FILL, so the no-ad path runs.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

/** Extra parameters given to the SDK. */
public final class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();

    public synchronized void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
