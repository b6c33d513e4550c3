/*
 * Supplies the path of a Lottie fill. It follows a path keyframe animation and caches the built
 * path until that animation or an attached trim reports a change. setContents wires in the earlier
 * trim paths and shape modifiers, and getPath applies the collected trims to the copied path.
 */
package shape.render;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import keyframe.BaseKeyframeAnimation;
import keyframe.PathKeyframeAnimation;
import shapemodel.ShapeFill;
import layer.BaseLayer;
import trim.PathTrimmer;

import java.util.ArrayList;
import java.util.List;

public final class FillPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
  public final Path path = new Path();
  public final LottieDrawable lottieDrawable;
  public final PathKeyframeAnimation pathAnimation;
  public final boolean hidden;
  /**
   * Collects the type 1 trim paths added in setContents and applies them in getPath.
   */
  public final PathTrimmer trimmer = new PathTrimmer(1);

  /**
   * Cache flag: it is cleared on every value change and set again once the path has been rebuilt.
   */
  public boolean pathValid;

  public FillPathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
    this.hidden = fill.hidden;
    this.lottieDrawable = lottieDrawable;
    pathAnimation = fill.shape.createAnimation();

    layer.addAnimation(this.pathAnimation);
    this.pathAnimation.addUpdateListener(this);
  }

  @Override
  public final void onValueChanged() {
    // Clearing the flag forces the next getPath to rebuild, and invalidateSelf asks the drawable
    // to redraw.
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    List<ShapeContent> pathContents = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Trim type 1 trims all paths together
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).type == 1) {
        TrimPathContent trimPath = (TrimPathContent) content;
        trimmer.addTrimPath(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof ShapeContent) {
        // Stays null when no shape contents come before this fill, so the animation then gets null
        // modifiers.
        if (pathContents == null) {
          pathContents = new ArrayList<>();
        }
        pathContents.add((ShapeContent) content);
      }
    }

    pathAnimation.shapeModifiers = pathContents;
  }


  @Override
  public final Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();

    if (hidden) {
      pathValid = true;
      return path;
    }

    Path path2 = (Path) pathAnimation.getValue();
    // With no value yet, the reset empty path is returned without setting pathValid, so the next
    // call tries again.
    if (path2 == null) {
      return path;
    }

    this.path.set(path2);
    // Even-odd filling is set after the copy and overrides the source path's fill type.
    this.path.setFillType(Path.FillType.EVEN_ODD);
    this.trimmer.apply(this.path);

    pathValid = true;
    return path;
  }
}
