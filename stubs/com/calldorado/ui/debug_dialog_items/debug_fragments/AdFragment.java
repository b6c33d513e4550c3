// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

/** The SDK's debug page of ads. */
public class AdFragment {
    public static int w;
    private int selectedZone;
    private int refreshes;

    /** Selects a zone in the page's spinner. */
    public static void l(AdFragment fragment, int position) {
        fragment.selectedZone = position;
    }

    /** Reloads the page's ads. */
    public static void m(AdFragment fragment) {
        fragment.refreshes++;
    }
}
