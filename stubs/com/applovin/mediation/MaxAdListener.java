// Stand-in for the AppLovin MAX SDK (com.applovin), which no registry here serves.
// No ad ever loads: a load ends in onAdLoadFailed with MaxError.NO_FILL, so the no-ad path runs.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
