package androidx.room;

import function.Mapper;

import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

// The value of a selects which database or statement call apply() runs.
public final class c_2 implements Mapper {
    @Override public Object apply(Object r) {
        switch (a) {
            case 0: return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o((SqliteDatabase) r);
            case 1: return ((SqliteDatabase) r).isReadOnly();
            case 2: return ((SqliteDatabase) r).inTransaction();
            case 3: return ((SqliteDatabase) r).getMaximumSize();
            case 4: return ((SqliteDatabase) r).yieldIfContendedSafely();
            // Mode 5, and any mode outside 0 to 4, lands here, so the argument must be a
            // SqliteStatement.
            default: return ((SqliteStatement) r).executeInsert();
        }
    }

    public final int a;

    public c_2(final int mode) {
        this.a = mode;
    }

    /**
     * The shared instances cover modes 0 to 5 in order. Primitive results such as the read-only
     * flag are boxed.
     */
    public static final c_2 b = new c_2(0);
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public static final c_2 g = new c_2(5);
}
