package androidx.room;

// The value of a selects whether run() calls back into a database or a statement.
public final class t_2 implements Runnable {
    @Override public void run() {
        // Mode 0 requires the owner to be a QueryInterceptorDatabase; any other mode requires a
        // QueryInterceptorStatement.
        switch (a) {
            case 0: RoomLambdas.run(QueryInterceptorDatabase.class, "setTransactionSuccessful$lambda$5", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
            default: RoomLambdas.run(QueryInterceptorStatement.class, "execute$lambda$0", new Class<?>[]{QueryInterceptorStatement.class}, b); break;
        }
    }

    public final int a;
    public final Object b;

    public t_2(final Object owner, final int mode) {
        this.a = mode;
        b = owner;
    }
}
