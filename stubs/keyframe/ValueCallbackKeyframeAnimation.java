package keyframe;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ValueCallbackKeyframeAnimation: a value given by a value callback. */
public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A valueCallbackValue;

    public ValueCallbackKeyframeAnimation(LottieValueCallback<A> valueCallback, A valueCallbackValue) {
        this.valueCallback = valueCallback;
        this.valueCallbackValue = valueCallbackValue;
    }

    @Override
    public K getCurrentKeyframe() {
        return null;
    }

    @Override
    public A getValue() {
        float progress = getInterpolatedProgress();
        return valueCallback.getValueInternal(0f, 0f, valueCallbackValue, valueCallbackValue, progress, progress, progress);
    }
}
