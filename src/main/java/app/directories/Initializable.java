/*
 * No-argument setup hook that AllAlbumFragmentBase calls once on its component object.
 */
package app.directories;

public interface Initializable {
    void initialize();
}
