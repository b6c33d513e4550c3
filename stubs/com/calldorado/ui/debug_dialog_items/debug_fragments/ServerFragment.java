// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.Context;
import androidx.fragment.app.Fragment;

/** The SDK's debug page of server replies; a is its context. */
public class ServerFragment extends Fragment {
    public Context a;
}
