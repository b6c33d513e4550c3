// Stand-in for the AppLovin MAX SDK (com.applovin), which no registry here serves.
// No ad ever loads: a load ends in onAdLoadFailed with MaxError.NO_FILL, so the no-ad path runs.
package com.applovin.mediation;

/** A loaded ad; none exists here. */
public interface MaxAd {
    String getAdUnitId();
}
