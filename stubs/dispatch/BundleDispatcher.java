// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package dispatch;

import listeners.BundleListener;

/** Hands analytics bundles on to its delegate. */
public class BundleDispatcher {
    public BundleListener delegate;
}
