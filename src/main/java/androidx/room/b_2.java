/*
 * Packages single SupportSQLite calls as shared functions. apply() casts its argument according to
 * the fixed mode and returns the call's boxed result, or null when the call yields nothing.
 */
package androidx.room;

import androidx.arch.core.util.Function;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// The value of a selects which database or statement call apply() runs.
public final class b_2 implements Function {
    @Override public Object apply(Object r) {
        // Modes 0, 2 and 3 need a SupportSQLiteDatabase, and modes 1 and 4 need a
        // SupportSQLiteStatement; a mismatched argument throws ClassCastException. The constants b
        // to f hold modes 0 to 4 and carry no other state, so one instance can serve every caller.
        switch (a) {
            case 0: return ((SupportSQLiteDatabase) r).isWriteAheadLoggingEnabled();
            case 1: ((SupportSQLiteStatement) r).execute(); return null;
            case 2: return ((SupportSQLiteDatabase) r).getVersion();
            case 3: return ((SupportSQLiteDatabase) r).yieldIfContendedSafely();
            default: return ((SupportSQLiteStatement) r).simpleQueryForString();
        }
    }

    public final int a;

    public b_2(final int mode) {
        this.a = mode;
    }

    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    public static final b_2 d = new b_2(2);
    public static final b_2 e = new b_2(3);
    public static final b_2 f = new b_2(4);
}
