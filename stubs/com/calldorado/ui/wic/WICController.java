// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.wic;

/** Controls the in-call window. d() shows it; e: its touch target, null until shown. */
public class WICController {
    public Object e;

    public void d() {
    }
}
