// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package listeners;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
