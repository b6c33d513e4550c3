package shapemodel;

import keyframe.PathKeyframeAnimation;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. a shape path model: hidden flag and the animated shape. */
public abstract class ShapeFill {
    public boolean hidden;
    public Shape shape;

    public interface Shape {
        PathKeyframeAnimation createAnimation();
    }
}
