// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package report;

import java.io.File;

/** A crash report queued for sending, with its file. */
public interface QueuedReport {
    String getId();

    File getFile();
}
