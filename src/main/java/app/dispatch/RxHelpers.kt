/*
 * Holds two helpers: mapFlowable drops null results from a mapping, and executeAsyncTask runs the
 * three steps of a coroutine job in order. The three-lambda launch is a second name for it.
 */
package app.dispatch

import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// items that the mapper maps to null are dropped
fun <T: Any, R: Any> Flowable<T>.mapFlowable(mapper: (T) -> R?): Flowable<R> {
    // Wrapped first because an RxJava map must not emit null.
    return this.map { Optional(mapper(it)) }
        .filter { it.value != null }
        .map { it.value!! }
}
fun <R : Any?> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    task: () -> R,
    onResult: (R) -> Unit,
): Job {
    // onPreExecute and onResult run on this scope's dispatcher. Only task is moved to the IO
    // dispatcher.
    return launch {
        onPreExecute()
        // If the scope is cancelled while the task runs, withContext throws on return and onResult
        // never runs. An exception from the task also skips onResult and goes to the scope.
        val result = withContext(Dispatchers.IO) { task() }
        onResult(result)
    }
}

/** The same as [executeAsyncTask], under the name the Java callers use. */
fun <R : Any?> CoroutineScope.launch(
    onPreExecute: () -> Unit,
    task: () -> R,
    onResult: (R) -> Unit,
): Job = executeAsyncTask(onPreExecute, task, onResult)
