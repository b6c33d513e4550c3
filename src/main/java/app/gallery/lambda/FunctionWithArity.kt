package app.gallery.lambda

/**
 * Adds the parameter count to Function so callers can read it directly.
 */
interface FunctionWithArity<R> : Function<R> {
    /**
     * The arity of the function.
     */
    val arity: Int

}
