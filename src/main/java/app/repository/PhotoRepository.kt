/*
 * Thin facade over one UiState: both methods forward at once, so every getPhotos call runs dismiss
 * again and loadPhotos returns the UiState's own states stream.
 */
package app.repository

import io.reactivex.Observable
import state.UiState

/**
 * The photo sync: getPhotos scans the device's media into the media table (the scan the UiState
 * binding runs in dismiss), loadPhotos streams its loading state.
 */
class PhotoRepository(private val uiState: UiState) {

    fun getPhotos() = uiState.dismiss()

    fun loadPhotos(): Observable<UiState.UiResult> = uiState.states()
}
