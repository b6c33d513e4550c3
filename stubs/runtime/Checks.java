// Stand-in under the renamed name that code in this repo uses for a Kotlin stdlib helper: the same
// helper as checks.Checks, which hands on to the real kotlin-stdlib class.
package runtime;

public final class Checks extends checks.Checks {
}
