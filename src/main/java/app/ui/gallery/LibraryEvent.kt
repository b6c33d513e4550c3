/*
 * A hot event stream: PublishSubject delivers only values posted after an observer subscribes, and
 * hide() keeps observers from casting updates back to the subject and posting.
 */
package app.ui.gallery

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A value that the Library tab's pages post and the tab observes (selection count, selection bar,
 * selected medium, drill-down mode).
 */
class LibraryEvent<T : Any> {
    private val subject = PublishSubject.create<T>()

    val updates: Observable<T> get() = subject.hide()

    fun post(value: T) = subject.onNext(value)
}
