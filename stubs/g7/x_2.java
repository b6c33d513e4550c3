package g7;

import com.google.android.exoplayer2.ParserException;

/* Obfuscated name of ExoPlayer's public ParserException; b() creates one. */
public class x_2 extends ParserException {
    public x_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static x_2 b(String message, Throwable cause) {
        return new x_2(message, cause);
    }
}
