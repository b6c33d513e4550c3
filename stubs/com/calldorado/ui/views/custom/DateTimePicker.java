// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.views.custom;

/** The reminder's date picker. */
public class DateTimePicker {
    public interface OnDateChangeListener {
        void a(long time);
    }
}
