// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
// No ad ever loads, so the code's no-ad path runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; it never holds an ad. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Stored only; nothing here ever calls it, unlike the real AdView.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Null: no request was ever answered. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
