// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.DialogInterface;

/** The debug dialogs' close button: a dismisses the dialog. */
public final class g_2 {
    public static final DialogInterface.OnClickListener a = (dialog, which) -> dialog.dismiss();

    private g_2() {
    }
}
