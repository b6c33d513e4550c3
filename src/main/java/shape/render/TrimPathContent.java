/*
 * Holds one Lottie trim's start, end and offset animations, registers them on the layer and passes
 * each of their changes on to its listeners, such as fill paths.
 */
package shape.render;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;
import shapemodel.ShapeTrim;
import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  /**
   * Listeners are notified in the order they were added. Duplicates are not filtered, so a
   * listener added twice hears every change twice.
   */
  public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final boolean hidden;
  public final int type;
  public final FloatKeyframeAnimation start;
  public final FloatKeyframeAnimation end;
  public final FloatKeyframeAnimation offset;

  public TrimPathContent(BaseLayer layer, ShapeTrim trim) {
    hidden = trim.hidden;
    type = trim.type;
    start = (FloatKeyframeAnimation) trim.start.createAnimation();
    end = (FloatKeyframeAnimation) trim.end.createAnimation();
    offset = (FloatKeyframeAnimation) trim.offset.createAnimation();

    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  @Override
  public final void onValueChanged() {
    // Index-based loop over the live list, so a listener added during notification is also called.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * Neighbouring contents are ignored.
   */
  @Override
  public final void setContents(List<Content> contents, List<Content> contentsAfter) {
  }

  public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

}
