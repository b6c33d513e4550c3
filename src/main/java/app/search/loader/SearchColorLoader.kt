package app.search.loader

import ad.f
import android.content.Context
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.data.dao.MediumDao
import app.dispatch.runCatchingOrNull
import app.prefs.AppPreferences
import extensions.getConfig
import extensions.getFavorites
import extensions.getInAppFolders
import fetcher.MediaFetcher
import id.d_2
import qd.b_2
import state.UiState
import vd.a_2

class SearchColorLoader(
    @JvmField val appContext: Context,
    @JvmField val mediumDao: MediumDao,
    @JvmField val favoritesDao: FavoriteDao,
    @JvmField val folderInAppDao: FolderInAppDao,
    @JvmField val mediaFetcher: MediaFetcher,
    @JvmField val prefs: AppPreferences
) : UiState {

    @JvmField
    val resultFlow = a_2.k<UiState.UiResult>(UiState.UiResult.Loading)

    override fun states(): f<UiState.UiResult> = resultFlow

    override fun dismiss() {
        // Block until the subject delivers its current state
        val observer = d_2<UiState.UiResult>()
        resultFlow.b(observer)
        if (observer.count != 0L) {
            try {
                observer.await()
            } catch (e: InterruptedException) {
                observer.b()
                throw b_2.b(e)
            }
        }
        val error = observer.b
        if (error != null) {
            throw b_2.b(error)
        }
        val current = observer.a ?: throw NoSuchElementException()
        // A flagged current state ends the call here, before Idle is pushed or any scan starts.
        if (current.flagged)
            return

        // Idle is pushed before scanning; every path after this point ends by pushing Loading
        // back.
        resultFlow.f(UiState.UiResult.Idle)

        // Stays true unless the whole scan returns; any exception caught by runCatchingOrNull
        // leaves it true and leads to Failure.
        var cancellation = true

        val allMedia = runCatchingOrNull {

            val showAllFlags =
                appContext.getConfig().getFilterFlags("show_all")

            val disabledAllFlags =
                appContext.getConfig().getExtraFilterFlags("show_all")

            // A type is included when any of its listed bits is set in either flag set; GIFs
            // depend only on the extra flags.
            val includeImages = disabledAllFlags and 8 != 0 || showAllFlags and 4 != 0 || showAllFlags and 0x80 != 0
            val includeVideos = disabledAllFlags and 2 != 0 || showAllFlags and 2 != 0 || showAllFlags and 0x40 != 0
            val includeGifs = disabledAllFlags and 4 != 0

            val favorites = appContext.getFavorites(favoritesDao)
            val inAppFolders = appContext.getInAppFolders(folderInAppDao)

            // Cached timestamps are read only when videos are included; otherwise an empty map is
            // passed. The second argument is a separate HashMap copy.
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

            cancellation = false
            media
        }

        if (cancellation) {
            resultFlow.f(UiState.UiResult.Failure)
            resultFlow.f(UiState.UiResult.Loading)
            return
        }

        val freshCount = allMedia.orEmpty().size

        // Rows are inserted only when the count differs from the stored size; the same count with
        // different media writes nothing. Both branches emit Success, then Loading.
        if (prefs.sizeMediums.get() != freshCount) {
            prefs.sizeMediums.setValue(freshCount)
            mediumDao.insertAll(allMedia.orEmpty())

            resultFlow.f(UiState.UiResult.Success)
            resultFlow.f(UiState.UiResult.Loading)
        } else {
            resultFlow.f(UiState.UiResult.Success)
            resultFlow.f(UiState.UiResult.Loading)
        }
    }
}
