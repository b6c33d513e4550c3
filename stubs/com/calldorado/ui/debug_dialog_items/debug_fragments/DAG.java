// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.Context;
import com.calldorado.util.history.HistoryList;

/** The SDK's debug page of version history. a: its context; l(list) shows a list. */
public class DAG {
    public Context a;
    private HistoryList shown = new HistoryList();

    public DAG(Context context) {
        a = context;
    }

    public void l(HistoryList list) {
        shown = list;
    }
}
