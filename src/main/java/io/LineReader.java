package io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from an InputStream which uses either \n or \r\n to terminate lines.
 * It treats '\n' as terminating a line, even if there is no immediately preceding '\r'.
 */
public final class LineReader implements Closeable {

    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Creates a reader for the given InputStream using the specified charset.
     *
     * @param inputStream the underlying stream to read from.
     * @param charset     the charset used to decode bytes into string.
     * @throws NullPointerException     if {@code charset} is null.
     * @throws IllegalArgumentException if the specified {@code charset} is not supported.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }

        // Only the one supported charset is accepted
        if (!charset.equals(Encoding.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = inputStream;
        this.charset = charset;
        buf = new byte[8192];
    }

    /**
     * Closes this reader and the underlying input stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        // Closing twice is harmless, because buf is null after the first call. readLine checks the
        // same field under the same lock.
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    /**
     * Refills the local buffer from the underlying stream.
     *
     * @throws EOFException if the end of the stream has been reached.
     * @throws IOException  if an I/O error occurs.
     */
    public void fill() throws IOException {
        // With a non-empty buffer, read blocks until it returns at least one byte or -1. After a
        // successful fill, end is therefore at least 1.
        int count = inputStream.read(buf, 0, buf.length);
        if (count == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = count;
    }

    /**
     * Reads the next line of text available from this instance. A line is represented by
     * zero or more characters followed by {@code '\n'} or {@code "\r\n"}.
     * The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the stream is reached before a line terminator.
     * @throws IOException  if this reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if buffer is empty
            if (pos >= end) {
                fill();
            }

            // Try to find LF in the buffered data and return the line if successful
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A '\r' is stripped only when it lies inside the current line. At i == pos,
                    // no byte of this line comes before the '\n'.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops a trailing '\r' that ended one chunk when the matching '\n' arrives
                    // first in the next chunk.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fill throws EOFException or IOException
                end = -1;
                // A stream that ends without a final '\n' throws EOFException here, so trailing
                // text with no terminator is never returned as a line.
                fill();
                // Try to find LF in the buffered data and return the line if successful
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // Skips an empty write when the '\n' is the first byte of the new chunk.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
