/*
 * Packages single SupportSQLite queries as shared functions. apply() returns each result boxed,
 * and the six constants hold modes 0 to 5.
 */
package androidx.room;

import androidx.arch.core.util.Function;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// The value of a selects which database or statement call apply() runs.
public final class c_2 implements Function {
    @Override public Object apply(Object r) {
        switch (a) {
            // Mode 0 returns null without casting or reading its argument, so any value is
            // accepted, including null.
            case 0: return null;
            // Modes 1 to 4 need a SupportSQLiteDatabase; any other type throws ClassCastException.
            case 1: return ((SupportSQLiteDatabase) r).isReadOnly();
            case 2: return ((SupportSQLiteDatabase) r).inTransaction();
            case 3: return ((SupportSQLiteDatabase) r).getMaximumSize();
            case 4: return ((SupportSQLiteDatabase) r).yieldIfContendedSafely();
            // Any mode above 4 needs a SupportSQLiteStatement and returns the row id from
            // executeInsert as a Long.
            default: return ((SupportSQLiteStatement) r).executeInsert();
        }
    }

    public final int a;

    public c_2(final int mode) {
        this.a = mode;
    }

    public static final c_2 b = new c_2(0);
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public static final c_2 g = new c_2(5);
}
