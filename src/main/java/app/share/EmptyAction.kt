package app.share

// Empty start callback for the background sort of the share list.
object EmptyAction : () -> Unit {
    /**
     * Does nothing; the sort needs no setup before it starts.
     */
    override fun invoke() {}
}
