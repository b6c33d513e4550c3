/*
 * Builds insertion-ordered maps presized with mapCapacity; a collection of zero or one pair gets
 * the shared empty map or an immutable singleton map instead.
 */
package app.collection

/**
 * With no pairs this returns the empty map. Otherwise entries keep argument order, and a repeated
 * key keeps its last value.
 */
public inline fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) pairs.toMap(LinkedHashMap(mapCapacity(pairs.size))) else emptyMap()

@Suppress("UNCHECKED_CAST")
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    // A plain Iterable has no size, so it fills an unsized LinkedHashMap and never takes the empty
    // or singleton shortcuts.
    if (this !is Collection<*>) return toMap(LinkedHashMap())
    val size = this.size
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val pair = if (this is List<*>) (this as List<Pair<K, V>>)[0] else iterator().next()
            java.util.Collections.singletonMap(pair.first, pair.second)
        }
        else -> toMap(LinkedHashMap(mapCapacity(size)))
    }
}

/**
 * Populates and returns the [destination] mutable map with key-value pairs
 * from the given pairs.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(destination: MutableMap<K, V>): MutableMap<K, V> {
    // put overwrites, so a repeated key keeps its first position but its last value: [(a,1),
    // (b,2), (a,3)] gives {a=3, b=2}.
    for (element in this) {
        destination.put(element.first, element.second)
    }
    return destination
}
