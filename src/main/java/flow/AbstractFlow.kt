package flow

import flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
	override suspend fun collect(collector: FlowCollector<T>) {
		// Wraps the caller's collector together with the current coroutine context before the
		// block runs.
		val safeCollector = SafeCollector<T>(collector, coroutineContext)

		try {
			// LambdaFlow is the only subclass, so its block is run directly.
			(this as LambdaFlow<T>).block(safeCollector)
		} finally {
			// In finally, so this runs even when the block throws or is cancelled.
			safeCollector.releaseIntercepted()
		}
	}
}
