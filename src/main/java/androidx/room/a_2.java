package androidx.room;

import function.Mapper;

import sqlite.SqliteDatabase;

// Runs one of two AutoClosingSupportSQLiteDatabase calls, chosen by a, with the int argument b.
public final class a_2 implements Mapper {
    @Override public Object apply(Object dbRun) {
        return a != 0
                ? AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(b, (SqliteDatabase) dbRun)
                : AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p(b, (SqliteDatabase) dbRun);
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
