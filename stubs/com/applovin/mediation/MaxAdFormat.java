// Stand-in for the AppLovin MAX SDK (com.applovin), which no registry here serves.
// No ad ever loads: a load ends in onAdLoadFailed with MaxError.NO_FILL, so the no-ad path runs.
package com.applovin.mediation;

/** Ad sizes. */
public final class MaxAdFormat {
    /**
     * Only MREC; MAX also has BANNER.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
