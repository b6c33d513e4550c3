/*
 * Source of values that pushes each one to a supplied collector.
 */
package flow

interface Flow<T> {
	suspend fun collect(collector: FlowCollector<T>)
}
