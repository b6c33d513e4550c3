/*
 * Adapts an Observable to the ObservableSource interface by forwarding each subscribe call
 * straight to the wrapped source.
 */
package wrapper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * Hands an Observable on as an ObservableSource, so a list of them can be merged.
 */
class ItemWrapper<T : Any>(private val source: Observable<T>) : ObservableSource<T> {
    override fun subscribe(observer: Observer<in T>) = source.subscribe(observer)
}
