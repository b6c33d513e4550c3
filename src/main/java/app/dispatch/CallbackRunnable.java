/*
 * Runs one of two deferred actions chosen by code: code 0 hands the stored boolean to a Kotlin
 * one-argument callback, any other code passes it on through the source object's field b.
 */
package app.dispatch;

/**
 * The code selects the branch: 0 treats source as an kotlin.jvm.functions.Function1 callback, anything else as i7.j_2.a_2.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Holds either the callback or the other target, so its cast in run must match the code
     * supplied with it.
     */
    public final Object source;

    public final boolean isLoggedId;
    public final int code;

    public CallbackRunnable(Object currentProfileInfo, boolean isLoggedId, int code) {
        this.code = code;
        this.source = currentProfileInfo;
        this.isLoggedId = isLoggedId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.code) {
            case 0:
                kotlin.jvm.functions.Function1 currentProfileInfo = (kotlin.jvm.functions.Function1) this.source;
                // A null callback is allowed on this path and simply makes run do nothing.
                if (currentProfileInfo != null) {
                    currentProfileInfo.invoke(Boolean.valueOf(this.isLoggedId));
                    return;
                }
                return;
            default:
                i7.j_2.a_2 dispatcher = (i7.j_2.a_2) this.source;
                dispatcher.b.b(this.isLoggedId);
                return;
        }
    }
}
