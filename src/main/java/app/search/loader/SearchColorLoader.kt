/*
 * Loads media from every folder path, stores it when its count has changed, and reports progress
 * through a BehaviorSubject exposed by states(). dismiss() does the work on the caller's thread:
 * it checks the current state, emits Idle, fetches, then emits Success or Failure, each followed
 * by Loading.
 */
package app.search.loader

import android.content.Context
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.data.dao.MediumDao
import app.dispatch.runCatchingOrNull
import app.prefs.AppPreferences
import extensions.getConfig
import extensions.getFavorites
import extensions.getInAppFolders
import app.data.MediaFetcher
import com.lanbetec.gallery_ios.domain.model.Medium
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import state.UiState

class SearchColorLoader(
    @JvmField val appContext: Context,
    @JvmField val mediumDao: MediumDao,
    @JvmField val favoritesDao: FavoriteDao,
    @JvmField val folderInAppDao: FolderInAppDao,
    @JvmField val mediaFetcher: MediaFetcher,
    @JvmField val prefs: AppPreferences
) : UiState {

    /**
     * Starts at Loading, so new subscribers and the blockingFirst in dismiss get a value at once.
     */
    @JvmField
    val resultFlow = BehaviorSubject.createDefault<UiState.UiResult>(UiState.UiResult.Loading)

    override fun states(): Observable<UiState.UiResult> = resultFlow

    override fun dismiss() {
        // Block until the subject delivers its current state
        val current = resultFlow.blockingFirst()
        // A flagged current state ends the run before anything is emitted.
        if (current.flagged)
            return

        resultFlow.onNext(UiState.UiResult.Idle)

        // Stays true unless the fetch block reaches its end, which picks the Failure branch below.
        var failed = true

        val allMedia = runCatchingOrNull {

            val showAllFlags =
                appContext.getConfig().getFilterFlags("show_all")

            val extraFilterFlags =
                appContext.getConfig().getExtraFilterFlags("show_all")

            // The three include switches come from bit tests on the extra and show_all flags; gifs
            // depend only on the extra flags.
            val includeImages = extraFilterFlags and 8 != 0 || showAllFlags and 4 != 0 || showAllFlags and 0x80 != 0
            val includeVideos = extraFilterFlags and 2 != 0 || showAllFlags and 2 != 0 || showAllFlags and 0x40 != 0
            val includeGifs = extraFilterFlags and 4 != 0

            val favorites = appContext.getFavorites(favoritesDao)
            val inAppFolders = appContext.getInAppFolders(folderInAppDao)

            // Read only when videos are included; the map is passed once as is and once as a copy.
            val cachedThresholdMs: HashMap<String, Long> =
                if (includeVideos) mediaFetcher.getCachedTimestamps() else hashMapOf()

            val media = mediaFetcher.getFolderPaths()
                .flatMap {
                    mediaFetcher.getMediaFrom(
                        it,
                        false,
                        false,
                        includeImages,
                        includeVideos,
                        includeGifs,
                        favorites,
                        inAppFolders,
                        true,
                        cachedThresholdMs,
                        HashMap(cachedThresholdMs),
                        31,
                        null
                    )
                }

            failed = false
            media
        } as List<Medium>?

        if (failed) {
            resultFlow.onNext(UiState.UiResult.Failure)
            resultFlow.onNext(UiState.UiResult.Loading)
            return
        }

        val freshCount = allMedia.orEmpty().size

        // Only a count change writes: stored 120 with 125 found stores 125 and inserts all 125; an
        // equal count skips the insert.
        if (prefs.sizeMediums.get() != freshCount) {
            prefs.sizeMediums.setValue(freshCount)
            mediumDao.insertAll(allMedia.orEmpty())

            resultFlow.onNext(UiState.UiResult.Success)
            resultFlow.onNext(UiState.UiResult.Loading)
        } else {
            resultFlow.onNext(UiState.UiResult.Success)
            resultFlow.onNext(UiState.UiResult.Loading)
        }
    }
}
