package keyframe;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. BaseKeyframeAnimation: an animated value that tells its listeners when it changes. */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    protected LottieValueCallback<A> valueCallback;
    private float progress;

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Always stores the progress and notifies the listeners here, unlike Lottie, which clamps
     * progress and notifies only on a change.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        notifyListeners();
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getInterpolatedProgress() {
        return progress;
    }

    /** The keyframe in effect at the current progress. */
    public abstract K getCurrentKeyframe();

    public abstract A getValue();
}
