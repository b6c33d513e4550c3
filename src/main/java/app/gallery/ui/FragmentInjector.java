/*
 * Injection entry point that the generated component is cast to in order to fill a
 * MemoriesFragment.
 */
package app.gallery.ui;

public interface FragmentInjector {
    void inject(MemoriesFragment memoriesScreen);
}
