package keyframe;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ColorKeyframeAnimation. */
public abstract class ColorKeyframeAnimation extends BaseKeyframeAnimation<Object, Integer> {
    /** The colour of the keyframe at the given progress. */
    public abstract int getIntValue(Object keyframe, float keyframeProgress);
}
