package shape.render;

import android.graphics.Path;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. PathContent: content that supplies a path. */
public interface PathContent extends Content {
    Path getPath();
}
