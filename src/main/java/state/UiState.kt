/*
 * Exposes a stream of UI results and a dismiss call. Only Idle sets flagged to true.
 */
package state

import io.reactivex.Observable

interface UiState {
    fun states(): Observable<UiResult>

    fun dismiss()

    sealed class UiResult(val flagged: Boolean = false) {
        object Loading : UiResult()
        object Idle : UiResult(true)
        object Success : UiResult()
        object Failure : UiResult()
    }
}
