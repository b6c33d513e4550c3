// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ui.settings.data_models;

/** Which after-call screens are on: a redial, b redial in contacts, c missed call, d missed call in
 * contacts, e completed call, f completed call in contacts (read by c()), g unknown caller,
 * h location, i tutorials, j notifications. */
public class Setting {
    public boolean a, b, c, d, e, f, g, h, i, j;

    public Setting(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, boolean g, boolean h,
                   boolean i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public boolean c() {
        return f;
    }

    @Override
    public String toString() {
        return "Setting{" + a + "," + b + "," + c + "," + d + "," + e + "," + f + "," + g + "," + h + "," + i + "," + j + "}";
    }
}
