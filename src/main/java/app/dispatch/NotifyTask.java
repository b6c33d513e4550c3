/*
 * Runs either a Kotlin boolean callback (code 0) or hands the stored flag to the installations
 * object's method b for any other code.
 */
package app.dispatch;

public final class NotifyTask implements Runnable {

    public final Object source;
    public final boolean isLoggedId;
    public final int code;

    public NotifyTask(Object currentProfileInfo, boolean isLoggedId, int code) {
        this.code = code;
        this.source = currentProfileInfo;
        this.isLoggedId = isLoggedId;
    }

    @Override
    public final void run() {
        int code = this.code;
        // Code 0 treats the source as an optional callback; a null callback makes the task do
        // nothing.
        if (code == 0) {
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.source;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(this.isLoggedId));
                return;
            }
            return;
        }
        sb.b_2 installations = (sb.b_2) this.source;
        boolean forceRefresh = this.isLoggedId;
        Object obj = sb.b_2.m;
        installations.b(forceRefresh);
    }
}
