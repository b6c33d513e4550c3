// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package com.google.firebase.remoteconfig.internal;

/** Remote Config's fetch handler (obfuscated name): a_3 is a fetch response, k the back-off times. */
public class a_2 {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class a_3 {
    }
}
