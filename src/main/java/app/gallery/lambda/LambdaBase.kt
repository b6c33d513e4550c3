package app.gallery.lambda

import java.io.Serializable

/**
 * Base class for lambdas that carry their arity.
 */
abstract class LambdaBase<RESPONSE> constructor(
        override val arity: Int
) : FunctionWithArity<RESPONSE>, Serializable {

    /**
     * Text comes from LambdaRenderer's shared instance instead of the default object identity.
     */
    override fun toString(): String {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this)
    }
}
