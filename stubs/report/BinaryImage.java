// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package report;

/** A binary image loaded in the crashed process. */
public final class BinaryImage {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    BinaryImage(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;

        /**
         * Only a null name throws here; Crashlytics' generated builder also requires size and
         * baseAddress.
         */
        public BinaryImage build() {
            if (name == null) {
                throw new IllegalStateException("Missing required properties: name");
            }
            return new BinaryImage(name, size, uuid, baseAddress);
        }
    }
}
