// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ad.providers.dfp;

import android.content.Context;
import android.widget.TextView;

/** A one-line, ellipsized text view. */
public class SingleLineTextView extends TextView {
    public SingleLineTextView(Context context) {
        super(context);
        setSingleLine(true);
    }
}
