/*
 * A flow that is also a collector and can be completed.
 */
package flow

interface FlowAndCollector<T> : Flow<T>, FlowCollector<T> {
	fun complete()
}
