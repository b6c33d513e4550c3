package app.gallery.ui

/**
 * No-op callback lambda.
 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing; a single shared instance serves every caller because it holds no state.
     */
    override fun invoke() {}
}
