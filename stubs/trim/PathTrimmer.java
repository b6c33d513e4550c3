package trim;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.graphics.GraphicsUtils;
import shape.render.TrimPathContent;

/* Stand-in for a Lottie internal that the Lottie code copied into the repo (shape/render) uses under a renamed name; the served Lottie keeps its own version package-private, and a renderer is not rebuilt here: only the members that code touches. CompoundTrimPathContent: applies each trim (start, end, offset in percent) to a path. */
public class PathTrimmer {
    public final int type;
    private final List<TrimPathContent> contents = new ArrayList<>();

    public PathTrimmer(int type) {
        this.type = type;
    }

    public void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = contents.get(i);
            if (trim.hidden) {
                continue;
            }
            GraphicsUtils.trimPath(path, trim.start.getValue() / 100f, trim.end.getValue() / 100f, trim.offset.getValue() / 360f);
        }
    }
}
