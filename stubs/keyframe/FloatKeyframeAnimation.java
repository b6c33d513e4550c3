package keyframe;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. FloatKeyframeAnimation. */
public abstract class FloatKeyframeAnimation extends BaseKeyframeAnimation<Object, Float> {
}
