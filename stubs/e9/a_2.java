package e9;

import com.google.android.exoplayer2.util.Assertions;

/* Obfuscated name of ExoPlayer's public com.google.android.exoplayer2.util.Assertions; delegates to it. */
public final class a_2 {
    private a_2() {
    }

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void f(boolean expression) {
        Assertions.checkState(expression);
    }
}
