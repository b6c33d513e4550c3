/*
 * Function object a slide fragment hands out for slide taps; it reaches the activity through the
 * fragment's slideActivity.
 */
package app.slideshow

class ToggleControlsOnSlideTap(
    val owner: SlideMemoryFragment
) : Function0<Unit> {

    /**
     * Toggles the owning activity's constraint view and nothing else.
     */
    override fun invoke() {
        owner.slideActivity.toggleConstrainView()
    }
}
