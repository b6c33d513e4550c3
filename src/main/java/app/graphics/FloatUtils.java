/*
 * A static float helper class that cannot be instantiated.
 */
package app.graphics;

/**
 * Float helpers of the path trimming (Lottie's MiscUtils.floorMod, package-private there).
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** value modulo modulus, taken on whole numbers with the sign of the modulus. */
    public static float wrap(float value, float modulus) {
        // Both arguments are truncated to int first: wrap(-1.5f, 4f) is floorMod(-1, 4) = 3f. A
        // modulus between -1 and 1 becomes 0 and throws ArithmeticException.
        return Math.floorMod((int) value, (int) modulus);
    }
}
