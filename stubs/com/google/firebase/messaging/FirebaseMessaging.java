// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package com.google.firebase.messaging;

/** FCM; g.b(): automatic init is on (it is off here: nothing is received). */
public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    public static class AutoInit {
        public boolean b() {
            return false;
        }
    }
}
