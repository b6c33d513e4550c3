package app.display;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. the spherical-video surface holder. */
public class TextureSurfaceManager {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onSurfaceChanged(Surface surface);
    }
}
