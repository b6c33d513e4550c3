// Stand-in for a renamed internal of an unserved library (the Firebase components runtime that
// ended up in app.directories.DispatchRunnable cases 6-9 and default); only the members called there.
package app.flags;

import java.util.ArrayList;
import java.util.List;

/** Error reporting hooks. */
public class Flags {
    public interface ErrorHandler {
        void onError(Exception e);
    }

    /** Keeps every reported error. */
    public static class ErrorHandlerImpl implements ErrorHandler {
        public final List<Exception> errors = new ArrayList<>();

        @Override
        public void onError(Exception e) {
            errors.add(e);
        }
    }
}
