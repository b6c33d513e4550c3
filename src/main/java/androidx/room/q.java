package androidx.room;

// The value of a selects which QueryInterceptorDatabase callback run() invokes.
public final class q implements Runnable {
    @Override public void run() {
        // Every mode other than 0 and 1 invokes a. The database passed in is the only argument.
        switch (a) {
            case 0: QueryInterceptorDatabase.b(b); break;
            case 1: QueryInterceptorDatabase.h(b); break;
            default: QueryInterceptorDatabase.a(b); break;
        }
    }

    public final int a;
    public final QueryInterceptorDatabase b;

    public q(final QueryInterceptorDatabase db, final int mode) {
        this.a = mode;
        b = db;
    }
}
