package shapemodel;

import java.util.List;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ShapeStroke: name, colour, opacity (0-100), width, dash pattern, cap, join, miter limit. */
public abstract class ShapeStroke {
    public String name;
    public boolean hidden;
    public AnimatableValue color;
    /**
     * Plain numbers here; Lottie's ShapeStroke holds animatable opacity, width and dashes.
     */
    public int opacity;
    public float width;
    public List<Float> lineDashPattern;
    public float dashOffset;
    public Enum<?> capType;
    public Enum<?> joinType;
    public float miterLimit;
}
