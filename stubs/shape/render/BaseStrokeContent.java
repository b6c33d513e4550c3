package shape.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.LottieValueCallback;
import layer.BaseLayer;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. BaseStrokeContent: strokes the paths that follow it with its paint. */
public abstract class BaseStrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;
    private final List<PathContent> paths = new ArrayList<>();
    private final Path drawPath = new Path();

    /**
     * Fixed values here; Lottie's constructor takes animated ones and rereads them each frame.
     */
    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, int opacity, float width, List<Float> dashPattern, float dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        paint.setAlpha(opacity * 255 / 100);
        paint.setStrokeWidth(width);
        if (dashPattern != null && dashPattern.size() >= 2) {
            float[] intervals = new float[dashPattern.size() - dashPattern.size() % 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashPattern.get(i);
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffset));
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Ignores contentsBefore and trim paths, unlike Lottie, which groups paths under their trims.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        paths.clear();
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /**
     * Empty body; Lottie applies these callbacks to opacity, width and colour filter.
     */
    public <T> void addValueCallback(T property, LottieValueCallback callback) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * parentAlpha / 255);
        for (PathContent content : paths) {
            drawPath.set(content.getPath());
            drawPath.transform(parentMatrix);
            canvas.drawPath(drawPath, paint);
        }
        paint.setAlpha(alpha);
    }

    public abstract String getName();
}
