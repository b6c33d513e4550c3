package shape.render;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. ShapeModifierContent: content that modifies the shapes after it. */
public interface ShapeContent extends Content {
}
