package app.gallery.lambda

/**
 * An [Iterator] implementation for any [Array].
 *
 * @param elements the array that is wrapped.
 * @constructor creates new [ArrayIterator] for any array, which should not be modified
 * while the iteration is in progress.
 */
class ArrayIterator<T>(private val elements: Array<T>) : MutableIterator<T> {

    private var position = 0

    override fun hasNext() = position < elements.size

    override fun next(): T {
        try {
            return elements[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so position stays at size and later calls keep throwing
            // NoSuchElementException.
            position--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
