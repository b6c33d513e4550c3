// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.aftercall.ad_card;

import com.calldorado.ad.AdResultSet;

/** The ad card of the after-call screen; it never gets an ad here. */
public class CardAdView {
    public static int j;
    private AdResultSet ad;
    private int refreshes;

    public void setAd(AdResultSet ad) {
        this.ad = ad;
    }

    /** Asks for a new ad. */
    public static void a(CardAdView view) {
        view.refreshes++;
    }
}
