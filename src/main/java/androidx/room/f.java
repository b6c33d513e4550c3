package androidx.room;

import function.Mapper;

import java.util.Locale;

import sqlite.SqliteDatabase;

// Runs one of two AutoClosingSupportSQLiteDatabase calls, chosen by a, with the bound argument b.
public final class f implements Mapper {
    @Override public Object apply(Object dbRun) {
        return a != 0
                ? AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j((String) b, (SqliteDatabase) dbRun)
                : AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) b, (SqliteDatabase) dbRun);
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
