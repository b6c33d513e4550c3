// Stand-in for an R8-outlined string helper that code in this repo calls under this name.
package text;

import android.util.Log;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends part, then the char, then next. */
    public static void appendParts(StringBuilder builder, String part, char separator, String next) {
        builder.append(part).append(separator).append(next);
    }

    /** Logs a + b under tag. */
    public static void logConcat(String a, String b, String tag) {
        Log.d(tag, a + b);
    }
}
