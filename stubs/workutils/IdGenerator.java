// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package workutils;

/** The lock for handing out alarm ids. */
public class IdGenerator {
}
