/*
 * A constants-only holder that cannot be instantiated; US-ASCII maps each character to a single
 * byte.
 */
package io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the line-based journal format read by {@link LineReader}.
 */
public final class Encoding {
    private Encoding() {
    }

    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
