package app.gallery.lambda

/**
 * Exposes the Java class behind a class reference.
 */
interface JClassHolder : kotlin.reflect.KDeclarationContainer {
    /**
     * Implementations use this class for equality and hashing, as ClassReference does.
     */
    val jClass: Class<*>
}
