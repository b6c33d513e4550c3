/*
 * Emits one timestamp and calls photoRepo.getPhotos as a side effect, discarding its result.
 */
package app.sync

import app.repository.PhotoRepository
import io.reactivex.Flowable

class PhotoSource(@JvmField val photoRepo: PhotoRepository): ObservableTask<Unit>() {

    override fun createSource() = Flowable.just(System.currentTimeMillis())
            .doOnNext { photoRepo.getPhotos() }
}
