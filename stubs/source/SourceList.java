// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package source;

/** The playlist's media sources; a Holder holds one of them. */
public final class SourceList {
    private SourceList() {
    }

    public interface Source {
        void release();
    }

    public static final class Holder {
        public final Source source;

        public Holder(Source source) {
            this.source = source;
        }
    }
}
