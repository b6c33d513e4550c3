/*
 * Defers a database's transaction callbacks as a Runnable. run() passes the owning class, a method
 * name, its parameter types and b to RoomLambdas.run. Mode 0 selects beginTransaction, mode 1
 * selects beginTransactionNonExclusive, and any other mode selects endTransaction.
 */
package androidx.room;

// The value of a selects which QueryInterceptorDatabase callback run() invokes.
public final class q implements Runnable {
    @Override public void run() {
        switch (a) {
            case 0: RoomLambdas.run(QueryInterceptorDatabase.class, "beginTransaction$lambda$0", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
            case 1: RoomLambdas.run(QueryInterceptorDatabase.class, "beginTransactionNonExclusive$lambda$1", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
            default: RoomLambdas.run(QueryInterceptorDatabase.class, "endTransaction$lambda$4", new Class<?>[]{QueryInterceptorDatabase.class}, b); break;
        }
    }

    public final int a;
    public final QueryInterceptorDatabase b;

    public q(final QueryInterceptorDatabase db, final int mode) {
        this.a = mode;
        b = db;
    }
}
