/*
 * On each emit, this throws CancellationException if the emitting coroutine's Job is cancelled,
 * then compares that Job by identity with the one in collectContext before forwarding the value.
 */
package flow.internal

import flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * Collector handed to a flow's block: passes each value on to [collector], and refuses values
 * emitted from another coroutine than the one that called collect.
 */
class SafeCollector<T>(val collector: FlowCollector<T>, val collectContext: CoroutineContext) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val emitContext = coroutineContext
		emitContext[Job]?.ensureActive()
		// check throws IllegalStateException with this message when the Jobs differ, for example
		// on an emit from inside launch or withContext.
		check(emitContext[Job] === collectContext[Job]) {
			"Flow invariant is violated: emission from another coroutine is detected."
		}
		collector.emit(value)
	}

	/** Nothing is held between emissions, so there is nothing to release. */
	fun releaseIntercepted() {
	}
}
