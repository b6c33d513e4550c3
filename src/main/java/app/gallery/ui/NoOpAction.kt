package app.gallery.ui

/**
 * Default no-op lambda action.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; a single shared instance serves every caller because it holds no state.
     */
    override fun invoke() {}
}
