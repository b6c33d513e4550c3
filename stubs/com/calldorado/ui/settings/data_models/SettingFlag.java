// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ui.settings.data_models;

/** Who set a setting (a). */
public class SettingFlag {
    public int a;

    public SettingFlag(int a) {
        this.a = a;
    }
}
