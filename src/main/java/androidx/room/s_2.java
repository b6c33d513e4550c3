package androidx.room;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

// The value of a selects which QueryInterceptorDatabase callback run() invokes with c and d.
public final class s_2 implements Runnable {
    @Override public void run() {
        // Modes 0 and 1 need c to be a SupportSQLiteQuery and d a QueryInterceptorProgram. Any other mode
        // needs a String and a List.
        switch (a) {
            case 0: RoomLambdas.run(QueryInterceptorDatabase.class, "query$lambda$8", new Class<?>[]{QueryInterceptorDatabase.class, SupportSQLiteQuery.class, QueryInterceptorProgram.class}, b, c, d); break;
            case 1: RoomLambdas.run(QueryInterceptorDatabase.class, "query$lambda$9", new Class<?>[]{QueryInterceptorDatabase.class, SupportSQLiteQuery.class, QueryInterceptorProgram.class}, b, c, d); break;
            default: RoomLambdas.run(QueryInterceptorDatabase.class, "execSQL$lambda$12", new Class<?>[]{QueryInterceptorDatabase.class, String.class, List.class}, b, c, d); break;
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
