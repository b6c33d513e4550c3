/*
 * Groups static helpers in a class that cannot be instantiated; each one delegates to a single
 * library call and returns that call's result unchanged.
 */
package util;

import com.airbnb.lottie.L;

/**
 * Small checks shared by app and library code.
 */
public final class Checks {
    /**
     * The constructor is private and empty, so only the static methods are used.
     */
    private Checks() {
    }

    /** Null-safe equality, as Kotlin's == (kotlin.jvm.internal.Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, a null and a non-null are not, and otherwise first.equals(second)
        // decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Ends the trace section of Lottie's path trimming (L.endSection). */
    public static float endTrimPathSection() {
        return L.endSection("applyTrimPathIfNeeded");
    }
}
