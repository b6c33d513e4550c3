package app.gallery.lambda

/**
 * Adds the parameter count to Function so callers can read it directly.
 */
interface FunctionWithArity<R> : kotlin.jvm.internal.FunctionBase<R> {
    /**
     * The arity of the function.
     */
    override val arity: Int

}
