/*
 * Forwards every element received from the channel to the collector until the channel closes. If
 * consume is set, it then cancels the channel so the producer stops.
 */
package flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CancellationException

suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
	// A NullCollector is rejected before anything is received from the channel.
	if (collector is NullCollector) {
		throw NullPointerException()
	} else {
		var cause: Throwable? = null

		try {
			while (true) {
				val result = channel.receiveCatching()

				// A close with a cause rethrows that cause, and a plain close ends the loop.
				if (result.isClosed) {
					val exception = result.exceptionOrNull()
					if (exception != null) {
						throw exception
					}

					break
				}

				collector.emit(result.getOrThrow())
			}
		} catch (e: Throwable) {
			// The failure is kept so the finally block can pass it as the cancellation cause; it
			// is then rethrown unchanged.
			cause = e
			throw e
		} finally {
			// When consume is set, the channel is cancelled on both a normal end and a failure,
			// with any failure as the cause.
			if (consume) {
				channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
			}
		}
	}
}
