package app.sync

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Base class for tasks that process data in the background using RxJava
 */
abstract class ObservableTask<Params> : Disposable {
    /**
     * Holds the subscriptions made by this task
     */
    private val disposables = CompositeDisposable()

    /**
     * The source runs on a new thread and onComplete runs on the main thread. The subscription is
     * kept until dispose. An error of the source ends it without onComplete.
     */
    fun subscribe(params: Params? = null, onComplete: () -> Unit = {}) {
        disposables += createSource()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onComplete() }
            .subscribe({}, {})
    }


    abstract fun createSource(): Flowable<*>

    /**
     * Cancels every subscription made by subscribe. Anything added afterwards is disposed at once.
     */
    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed

}
