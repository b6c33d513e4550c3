/*
 * Draws a Lottie stroke: cap, join, miter limit, opacity, width and dash settings go to
 * BaseStrokeContent, and color is handled here. The stroke color follows a color keyframe
 * animation, which a STROKE_COLOR callback can override. An optional COLOR_FILTER callback
 * animation sets the paint's color filter on each draw.
 */
package shape.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import enums.EnumOrdinals;
import keyframe.ColorKeyframeAnimation;
import keyframe.LottieValueCallback;
import keyframe.ValueCallbackKeyframeAnimation;
import shapemodel.ShapeStroke;
import layer.BaseLayer;

public final class StrokeContent extends BaseStrokeContent {
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final ColorKeyframeAnimation colorAnimation;
  /**
   * Null until a COLOR_FILTER callback is added, and set back to null when that property is given
   * a null callback.
   */
  @Nullable public ValueCallbackKeyframeAnimation colorFilterAnimation;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(
        lottieDrawable,
        layer,
        toCap(stroke),
        android.support.v4.media.a_2.e(stroke.joinType),
        stroke.miterLimit,
        stroke.opacity,
        stroke.width,
        stroke.lineDashPattern,
        stroke.dashOffset);
    this.layer = layer;
    name = stroke.name;
    hidden = stroke.hidden;
    colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(this.colorAnimation);
  }

  private static Paint.Cap toCap(ShapeStroke stroke) {
    // Cap ordinal 0 maps to BUTT and 1 to ROUND; every other ordinal maps to SQUARE.
    int lineCap = EnumOrdinals.ordinal(stroke.capType);
    return switch (lineCap) {
      case 0 -> Paint.Cap.BUTT;
      case 1 -> Paint.Cap.ROUND;
      default -> Paint.Cap.SQUARE;
    };
  }

  @Override
  public final <T> void addValueCallback(T property, @Nullable LottieValueCallback callback) {
    // Every property goes to the base class first; stroke color and color filter then get extra
    // handling here.
    super.addValueCallback(property, callback);
    if (property == LottieProperty.STROKE_COLOR) {
      colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The previous filter animation is detached from the layer before it is replaced, so at most
      // one stays registered.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (this.hidden) {
      return;
    }
    Paint paint = this.paint;
    // The color is read on every draw from the current keyframe at the interpolated progress.
    paint.setColor((colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress())));
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public final String getName() {
    return name;
  }
}
