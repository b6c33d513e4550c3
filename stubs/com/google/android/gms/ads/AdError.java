// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
// No ad ever loads, so the code's no-ad path runs.
package com.google.android.gms.ads;

/** An error of a request. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
