/*
 * Reports the result of fixing photo dates and then runs an optional completion callback, meant to
 * be posted to run after the work that sets the shared result flag.
 */
package app.dispatch;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ToastUtils;

import com.galleryphoto.gallery.R;

public final class FixDateTakenRunnable implements Runnable {
    public final boolean showToasts;
    public final AppCompatActivity activity;
    /**
     * Shared mutable flag read only when run executes, so it reflects whatever the worker set
     * before posting this task.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef result;
    public final kotlin.jvm.functions.Function0 onDone;

    public FixDateTakenRunnable(boolean showToasts, AppCompatActivity activity, kotlin.jvm.internal.Ref.BooleanRef result, kotlin.jvm.functions.Function0 onDone) {
        this.showToasts = showToasts;
        this.activity = activity;
        this.result = result;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        if (showToasts) {
            // The success message is shown only when result.element is true; every other case gets the
            // generic error.
            ToastUtils.show(activity, result.element ? R.string.dates_fixed_successfully : R.string.unknown_error_occurred);
        }
        // The completion callback runs whether or not toasts were shown, and may be null.
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
