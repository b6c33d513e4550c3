/*
 * For 12 entries: 12 / 0.75 + 1 = 17. Sizes 0 to 2 just add one, and 2^30 or more gives
 * Int.MAX_VALUE.
 */
package app.collection

/**
 * Initial capacity of a hash map that holds [expectedSize] entries without rehashing at the
 * default load factor (the standard library's own helper is internal).
 */
fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
