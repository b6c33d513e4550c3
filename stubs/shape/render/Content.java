package shape.render;

import java.util.List;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. Content: receives the contents drawn before and after it. */
public interface Content {
    /**
     * Lottie's Content also declares getName(); this one does not.
     */
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
