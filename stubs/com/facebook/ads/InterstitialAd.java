// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves.
// There is never an ad to load: loadAd reports AdError.NO_FILL to the listener, isAdLoaded stays
// false and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad for one placement. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig.Builder buildLoadAdConfig() {
        return new InterstitialLoadAdConfig.Builder();
    }

    /**
     * onError(NO_FILL) comes synchronously, before loadAd returns, whereas the real SDK reports a
     * load result later; a destroyed ad or a null listener hears nothing.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        if (!destroyed && config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** What loadAd takes: the listener of the load. */
    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }

        public static class Builder {
            private InterstitialAdListener listener;

            public Builder withAdListener(InterstitialAdListener listener) {
                this.listener = listener;
                return this;
            }

            public InterstitialLoadAdConfig build() {
                return new InterstitialLoadAdConfig(listener);
            }
        }
    }
}
