package keyframe;

import android.graphics.Path;

import java.util.List;

import shape.render.ShapeContent;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ShapeKeyframeAnimation: the animated shape path, with the shape modifiers before it. */
public abstract class PathKeyframeAnimation extends BaseKeyframeAnimation<Object, Path> {
    public List<ShapeContent> shapeModifiers;
}
