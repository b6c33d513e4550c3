// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

/** The after-call reminder page. */
public class ReminderViewPage {
    private long time;

    /** Sets the reminder time. */
    public static void a(ReminderViewPage page, long time) {
        page.time = time;
    }
}
