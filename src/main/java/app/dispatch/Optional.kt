/*
 * Holds a single value and compares by it: two Optionals are equal when their values are equal,
 * and a null value hashes to 0.
 */
package app.dispatch

class Optional<T> (@JvmField val value: T) {

    override fun toString(): String {
        return "Optional(value=$value)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is Optional<*>) {
            return false
        }
        if (value != o.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
