package keyframe;

/* Renamed com.airbnb.lottie.value.LottieValueCallback (served Lottie); extends it. */
public class LottieValueCallback<T> extends com.airbnb.lottie.value.LottieValueCallback<T> {
    public LottieValueCallback() {
    }

    public LottieValueCallback(T staticValue) {
        super(staticValue);
    }
}
