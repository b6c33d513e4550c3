package androidx.room;

import androidx.arch.core.util.Function;

import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Runs one of two database calls of AutoClosingSupportSQLiteDatabase, chosen by a, with the bound
// argument b.
public final class f implements Function {
    @Override public Object apply(Object dbRun) {
        if (a != 0) {
            ((SupportSQLiteDatabase) dbRun).execSQL((String) b);
        } else {
            ((SupportSQLiteDatabase) dbRun).setLocale((Locale) b);
        }
        return null;
    }

    public final int a;
    public final Object b;

    /**
     * Stored swapped, with the mode in a and the preset in b. A nonzero mode needs b to be a
     * String and zero needs a Locale; otherwise the cast throws.
     */
    public f(final Object preset, final int mode) {
        this.a = mode;
        this.b = preset;
    }
}
