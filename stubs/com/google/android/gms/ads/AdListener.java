// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
// No ad ever loads, so the code's no-ad path runs.
package com.google.android.gms.ads;

/** Events of a banner; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
