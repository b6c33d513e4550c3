package app.share

// Empty start callback for a background task.
object NoOpAction : () -> Unit {
    /**
     * Does nothing; fills the required start callback of a task.
     */
    override fun invoke() {}
}
