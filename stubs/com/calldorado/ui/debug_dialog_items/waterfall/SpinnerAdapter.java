// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.debug_dialog_items.waterfall;

/** The debug page's zone spinner. */
public class SpinnerAdapter {
    public interface OnDeleteClickListener {
        void a(int position);
    }
}
