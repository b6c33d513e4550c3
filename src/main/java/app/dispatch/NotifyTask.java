package app.dispatch;

public final class NotifyTask implements Runnable {

    public final Object source;
    public final boolean flag;
    public final int code;

    public NotifyTask(Object source, boolean flag, int code) {
        this.code = code;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Code 0 invokes a nullable callback with the flag and does nothing more.
        if (code == 0) {
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.source;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(this.flag));
                return;
            }
            return;
        }
        // Any other code needs source to be sb.b_2 and passes the flag to b().
        sb.b_2 installations = (sb.b_2) this.source;
        installations.b(flag);
    }
}
