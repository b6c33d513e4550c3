/*
 * Slideshow view model holding one replayable event stream for the sound setting.
 */
package app.slideshow

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * State of the slideshow screen: reloadEvent carries the sound state (true = sound on) to the
 * activity's debounced subscriber.
 */
class SlideViewModel : ViewModel() {
    val reloadEvent = SlideEvent<Boolean>()
}

/**
 * Keeps the last posted value, so a subscriber that comes after post() still receives it.
 */
class SlideEvent<T : Any> {
    /**
     * BehaviorSubject starts empty: a subscriber that arrives before the first post gets nothing
     * until a value is posted, then every later one.
     */
    private val subject = BehaviorSubject.create<T>()

    fun post(value: T) = subject.onNext(value)

    fun asObservable(): Observable<T> = subject
}
