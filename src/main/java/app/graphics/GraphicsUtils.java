package app.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

import util.Checks;

public final class GraphicsUtils {
    /**
     * Per-thread scratch objects reused by getMatrixScale and trimPath so that no allocation
     * happens per call. Threads never share an instance.
     */
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public final PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> pointsLocal = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);

    /**
     * Returns the same bitmap when the size already matches. Otherwise the input is recycled, so
     * the caller must not use it after this call.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return createScaledBitmap;
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    // Length of a unit diagonal vector after mapping it through the matrix.
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = pointsLocal.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f = HALF_SQRT2;
        fArr[3] = f;
        fArr[2] = f;
        // Worked example: the identity matrix maps (0.707, 0.707) to itself, giving length 1.0. A
        // uniform scale of 2 gives 2.0.
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e2) {
                throw e2;
            } catch (Exception unused) {
            }
        }
    }

    // Cuts the path down to the [f, f2] fraction of its length, shifted by the offset fraction f3.
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = measureLocal.get();
        Path path2 = pathLocal.get();
        Path path3 = tempPathLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Start 1 with end 0 leaves the path untouched.
        if (f == 1.0f && f2 == 0.0f) {
            Checks.endTrimPathSection();
            return;
        }
        // Paths shorter than 1 unit are left as they are. So are spans within 0.01 of the full
        // length.
        if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            Checks.endTrimPathSection();
            return;
        }
        float f4 = f * length;
        float f5 = f2 * length;
        float min = Math.min(f4, f5);
        float max = Math.max(f4, f5);
        float f6 = f3 * length;
        float f7 = min + f6;
        float f8 = f6 + max;
        // Both ends are wrapped only when both pass the end. A span crossing the end keeps start <
        // length < end and is drawn in two pieces below. Example: length 100, f=0.2, f2=0.5,
        // f3=0.7 gives 90..120, drawn as 90..100 plus 0..20.
        if (f7 >= length && f8 >= length) {
            f7 = FloatUtils.wrap(f7, length);
            f8 = FloatUtils.wrap(f8, length);
        }
        if (f7 < 0.0f) {
            f7 = FloatUtils.wrap(f7, length);
        }
        if (f8 < 0.0f) {
            f8 = FloatUtils.wrap(f8, length);
        }
        // Equal ends mean an empty span, so the path is cleared.
        if (f7 == f8) {
            path.reset();
            Checks.endTrimPathSection();
            return;
        }
        // When the start lies after the end, the start goes negative. The else branch below then
        // adds the tail from start+length to length.
        if (f7 >= f8) {
            f7 -= length;
        }
        path2.reset();
        // getSegment clamps to [0, length], so any part outside that range is added separately.
        pathMeasure.getSegment(f7, f8, path2, true);
        if (f8 > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, f8 % length, path3, true);
            path2.addPath(path3);
        } else if (f7 < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(f7 + length, length, path3, true);
            path2.addPath(path3);
        }
        // path2 is thread-local scratch, so the result is copied into the caller's path.
        path.set(path2);
        Checks.endTrimPathSection();
    }
}
