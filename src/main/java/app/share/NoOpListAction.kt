package app.share

// Empty start callback for the background load of the share list.
object NoOpListAction : () -> Unit {
    /**
     * Does nothing; the list load needs no setup before running.
     */
    override fun invoke() {}
}
