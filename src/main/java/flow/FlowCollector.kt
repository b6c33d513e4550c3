/*
 * Receiver of the values a flow pushes through emit.
 */
package flow

interface FlowCollector<in T> {
	suspend fun emit(value: T)
}
