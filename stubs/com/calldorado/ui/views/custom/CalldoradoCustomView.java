// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** An app-supplied view for the after-call screen. */
public abstract class CalldoradoCustomView {
    private final Context context;
    private Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The screen that shows this view, or null while none does. */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    public void setCalldoradoContext(Context calldoradoContext) {
        this.calldoradoContext = calldoradoContext;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public abstract View getRootView();
}
