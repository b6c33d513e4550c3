// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** Drags the in-call window: moves its y with the finger. */
public class Qmq implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final View view;
    private float lastY;

    public Qmq(Context context, boolean vertical, GestureDetector gestureDetector, WindowManager windowManager,
               Object unused, WindowManager.LayoutParams layoutParams, View view) {
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            layoutParams.y += (int) (event.getRawY() - lastY);
            lastY = event.getRawY();
            windowManager.updateViewLayout(view, layoutParams);
        }
        return true;
    }
}
