// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.blocking;

import android.app.Dialog;
import android.content.Context;

/** The country picker dialog of the blocking screen; b receives the choice. */
public class F1g extends Dialog {
    public CountryPickerListener b;

    public F1g(Context context, CountryPickerListener listener) {
        super(context);
        b = listener;
    }
}
