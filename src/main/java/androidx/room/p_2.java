/*
 * Defers a database's transaction-begin callback as a Runnable. run() passes the owning class, a
 * method name, its parameter types and b to RoomLambdas.run; mode 0 selects the listener variant,
 * and any other mode selects the non-exclusive listener variant.
 */
package androidx.room;

// The value of a selects which QueryInterceptorDatabase callback run() invokes.
public final class p_2 implements Runnable {
    @Override public void run() {
        switch (a) {
            case 0: RoomLambdas.run(QueryInterceptorDatabase.class, "beginTransactionWithListener$lambda$2", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
            default: RoomLambdas.run(QueryInterceptorDatabase.class, "beginTransactionWithListenerNonExclusive$lambda$3", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
        }
    }

    public final int a;
    public final QueryInterceptorDatabase b;

    public p_2(final QueryInterceptorDatabase db, final int mode) {
        this.a = mode;
        b = db;
    }
}
