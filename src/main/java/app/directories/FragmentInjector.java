/*
 * Injects dependencies into a DirectoryListFragment; AlbumFragmentBase casts its component to this
 * type.
 */
package app.directories;

public interface FragmentInjector {
    void inject(DirectoryListFragment fragment);
}
