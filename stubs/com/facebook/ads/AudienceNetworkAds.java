// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves.
// Initialising only records that it ran; the result says no ads are available.
package com.facebook.ads;

import android.content.Context;

/** Start of the network's SDK. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /** Receives the result of initialize(). */
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /** Outcome of the start. */
    public static final class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        @Override
        public String toString() {
            return "InitResult(success=" + success + ", message=" + message + ")";
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            synchronized (AudienceNetworkAds.class) {
                initialized = true;
            }
            // The listener runs at once on the calling thread, before initialize() returns, and
            // always hears success; the real SDK initialises asynchronously and calls back later.
            if (listener != null) {
                listener.onInitialized(new InitResult(true, "stand-in: initialized, no ads are served"));
            }
        }
    }
}
