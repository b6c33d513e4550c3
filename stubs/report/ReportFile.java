// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package report;

/** A file attached to a report: its name and contents. */
public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public ReportFile build() {
            if (filename == null || contents == null) {
                throw new IllegalStateException("Missing required properties: filename contents");
            }
            return new ReportFile(filename, contents);
        }
    }
}
