package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/* Stand-in for ExoPlayer 2.14.2's package-private RtspHeaders: RTSP header lines by case-insensitive name. */
public final class e_2 {
    private final List<String[]> headers;

    public e_2(a_2 builder) {
        this.headers = new ArrayList<>(builder.headers);
    }

    /** The last value of the header, or null. */
    @androidx.annotation.Nullable
    public String b(String name) {
        String value = null;
        for (String[] header : headers) {
            if (header[0].equalsIgnoreCase(name)) {
                value = header[1];
            }
        }
        return value;
    }

    public static final class a_2 {
        private final List<String[]> headers = new ArrayList<>();

        public a_2 a(String name, String value) {
            headers.add(new String[] {name.trim().toLowerCase(Locale.ROOT), value.trim()});
            return this;
        }
    }
}
