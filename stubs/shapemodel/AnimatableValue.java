package shapemodel;

import keyframe.BaseKeyframeAnimation;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. AnimatableValue: a model value that makes its animation. */
public interface AnimatableValue {
    /**
     * Lottie's generic version also has getKeyframes() and isStatic().
     */
    BaseKeyframeAnimation<?, ?> createAnimation();
}
