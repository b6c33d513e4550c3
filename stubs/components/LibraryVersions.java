// Stand-in for a Firebase internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; Firebase is not served here. Only the members that code
// touches.
package components;

/** Library version components; a ValueExtractor reads one version value from a Context. */
public final class LibraryVersions {
    private LibraryVersions() {
    }

    public interface ValueExtractor {
        String extract(Object context);
    }
}
