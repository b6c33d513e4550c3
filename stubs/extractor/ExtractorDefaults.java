// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package extractor;

/** The default extractor flags. */
public final class ExtractorDefaults {
    public static final int FLAGS = 0;

    private ExtractorDefaults() {
    }
}
