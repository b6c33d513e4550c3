/*
 * Collector that throws NullPointerException for every emitted value.
 */
package flow

class NullCollector : FlowCollector<Any> {
	override suspend fun emit(value: Any) {
		throw NullPointerException()
	}
}
