// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package packet;

import extractor.ContainerExtractor;

/** One extractor of the factories' lists. */
public final class PacketExtractor implements ContainerExtractor {
    public PacketExtractor() {
    }
}
