// Stand-in under the renamed name that code in this repo uses for a Kotlin stdlib helper: the same
// helper as checks.Checks, which hands on to the real kotlin-stdlib class.
package common;

public final class Checks extends checks.Checks {

    /** The Crashlytics logger that shares this name. */
    public static final Checks logger = new Checks();
}
