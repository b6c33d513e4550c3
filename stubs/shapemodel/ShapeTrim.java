package shapemodel;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ShapeTrimPath: type (1 = trim all paths together), start, end, offset. */
public abstract class ShapeTrim {
    public boolean hidden;
    /**
     * Raw int here; Lottie's ShapeTrimPath uses a Type enum.
     */
    public int type;
    public AnimatableValue start;
    public AnimatableValue end;
    public AnimatableValue offset;
}
