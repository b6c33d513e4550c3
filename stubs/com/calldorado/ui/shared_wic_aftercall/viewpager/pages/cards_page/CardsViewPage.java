// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.view.View;

/** The after-call cards page. */
public class CardsViewPage {
    private String sunTimes;
    private int clicks;

    /** Shows the computed sun times. */
    public static void c(CardsViewPage page, String sunTimes) {
        page.sunTimes = sunTimes;
    }

    /** A click on a card. */
    public static void d(CardsViewPage page, View view) {
        page.clicks++;
    }
}
