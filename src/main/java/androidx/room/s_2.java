package androidx.room;

import java.util.List;

import sqlite.SqliteQuery;

// The value of a selects which QueryInterceptorDatabase callback run() invokes with c and d.
public final class s_2 implements Runnable {
    @Override public void run() {
        // Modes 0 and 1 need c to be a SqliteQuery and d a QueryInterceptorProgram. Any other mode
        // needs a String and a List, or the casts throw.
        switch (a) {
            case 0: QueryInterceptorDatabase.n(b, (SqliteQuery) c, (QueryInterceptorProgram) d); break;
            case 1: QueryInterceptorDatabase.j(b, (SqliteQuery) c, (QueryInterceptorProgram) d); break;
            default: QueryInterceptorDatabase.g(b, (String) c, (List) d); break;
        }
    }

    public final int a;
    public final Object c;
    public final QueryInterceptorDatabase b;
    public final Object d;

    public s_2(final QueryInterceptorDatabase db, final Object query, final Object arguments, final int mode) {
        this.a = mode;
        b = db;
        c = query;
        d = arguments;
    }
}
