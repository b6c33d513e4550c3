package app.gallery.lambda

/**
 * Wraps a Java class when Kotlin reflection is not available.
 */
class ClassReference(override val jClass: Class<*>) : JClassHolder {

    /**
     * Two references are equal when they wrap the same Java class, consistent with hashCode.
     */
    override fun equals(other: Any?) = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw kotlin.jvm.KotlinReflectionNotSupportedError()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
