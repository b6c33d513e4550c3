// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes new extractor instances for a media URI. */
public interface ExtractorProvider {
    ContainerExtractor[] createExtractors(Uri uri, Map headers);
}
