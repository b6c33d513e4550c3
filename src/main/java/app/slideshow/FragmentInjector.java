/*
 * Implemented by the fragment's Hilt component; SlideItemFragment calls it once on attach.
 */
package app.slideshow;

public interface FragmentInjector
{
    void injectFragment(final SlideMemoryFragment fragment);
}
