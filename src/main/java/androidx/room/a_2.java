package androidx.room;

import androidx.arch.core.util.Function;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Runs one of two database calls of AutoClosingSupportSQLiteDatabase, chosen by a, with the int
// argument b.
public final class a_2 implements Function {
    @Override public Object apply(Object dbRun) {
        if (a != 0) {
            return ((SupportSQLiteDatabase) dbRun).needUpgrade(b);
        }
        ((SupportSQLiteDatabase) dbRun).setMaxSqlCacheSize(b);
        return null;
    }

    public final int a;
    public final int b;

    /**
     * Arguments arrive as (argument, mode) but are stored swapped: the mode goes to a and the
     * argument to b.
     */
    public a_2(final int argument, final int mode) {
        this.a = mode;
        this.b = argument;
    }
}
