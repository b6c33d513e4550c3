// Stand-in for an R8-outlined string helper that code in this repo calls under this name.
package android.support.v4.media;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Appends text, then logs the whole builder under tag. */
    public static void v(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }

    /** Paint join of a Lottie stroke's line-join type (miter, round, bevel by ordinal); used by shape/render/StrokeContent. */
    public static android.graphics.Paint.Join e(Enum<?> joinType) {
        switch (joinType.ordinal()) {
            case 1:
                return android.graphics.Paint.Join.ROUND;
            case 2:
                return android.graphics.Paint.Join.BEVEL;
            default:
                return android.graphics.Paint.Join.MITER;
        }
    }
}
