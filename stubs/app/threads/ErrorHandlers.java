package app.threads;

/* Stand-in for a library executor's error handlers: the default one logs the failure. */
public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    public interface ErrorHandler {
        void onError(Exception error);
    }

    public static class DefaultErrorHandler implements ErrorHandler {
        @Override
        public void onError(Exception error) {
            android.util.Log.e("ErrorHandlers", "Task failed", error);
        }
    }
}
