/*
 * Defers a statement's execution callback as a Runnable. run() passes the owning class, a method
 * name, its parameter types and b to RoomLambdas.run; mode 0 selects executeUpdateDelete, and any
 * other mode selects executeInsert.
 */
package androidx.room;

// The value of a selects which QueryInterceptorStatement callback run() invokes.
public final class x_2 implements Runnable {
    @Override public void run() {
        switch (a) {
            case 0: RoomLambdas.run(QueryInterceptorStatement.class, "executeUpdateDelete$lambda$1", new Class<?>[]{QueryInterceptorStatement.class}, b); break;
            default: RoomLambdas.run(QueryInterceptorStatement.class, "executeInsert$lambda$2", new Class<?>[]{QueryInterceptorStatement.class}, b); break;
        }
    }

    public final int a;
    public final QueryInterceptorStatement b;

    public x_2(final QueryInterceptorStatement owner, final int mode) {
        this.a = mode;
        b = owner;
    }
}
