/*
 * Adds a Search row and a Memories row for each given medium whose path is not yet in that table,
 * filling place fields from the host's location lookups. It does this only when the list is
 * non-empty and the device is online. Any exception ends the pass silently: rows already inserted
 * stay, and the media after the failing one are skipped.
 */
package app.directories

import app.dispatch.isNetworkConnected
import app.dispatch.removeDiacritics
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.domain.model.Search

class MediaIndexer(
    private val media: ArrayList<Medium>,
    private val host: DirectoryListFragment
) : Function0<Unit> {
    // Under the fragment's lock, so the located list is not cleared or refilled while it is read.
    override fun invoke() = synchronized(host) {
        // With no network or an empty list, the call returns at once and writes nothing.
        if (media.isNotEmpty() && host.mainActivity.isNetworkConnected()) {
            try {
                for (medium in media) {
                    // insertSearch holds the path when no Search row has it and null otherwise.
                    // The two tables are checked separately, so a path missing from only one of
                    // them gets only that row.
                    val insertSearch = if (host.searchDao.findSearchByPath(medium.fullPath) == null) {
                        medium.fullPath
                    } else null

                    if (insertSearch != null) {
                        // Each place field calls the host's lookup again with the same
                        // coordinates, so one Search row costs four lookups. The address is stored
                        // twice: once as returned and once through removeDiacritics.
                        host.searchDao.insertSearch(
                            Search(
                                0,
                                medium.id,
                                insertSearch,
                                host.getAdminArea(medium.latLocation, medium.longLocation),
                                host.getAddressLine(medium.latLocation, medium.longLocation),
                                removeDiacritics(host.getAddressLine(medium.latLocation, medium.longLocation)),
                                host.getRegionName(medium.latLocation, medium.longLocation),
                                medium.dateTaken,
                                medium.type,
                                medium.latLocation,
                                medium.longLocation,
                                false,
                                medium.deletedTs
                            )
                        )
                    }

                    val insertMemory = if (host.searchDao.findMemoryByPath(medium.fullPath) == null) {
                        medium.fullPath
                    } else null

                    if (insertMemory != null) {
                        // Memories repeats the Search fields, stores the admin area a second time
                        // and adds the formatted taken date, so one row costs five lookups.
                        host.searchDao.insertMemory(
                            Memories(
                                0,
                                medium.id,
                                insertMemory,
                                host.getAdminArea(medium.latLocation, medium.longLocation),
                                host.getAddressLine(medium.latLocation, medium.longLocation),
                                removeDiacritics(host.getAddressLine(medium.latLocation, medium.longLocation)),
                                host.getRegionName(medium.latLocation, medium.longLocation),
                                medium.dateTaken,
                                medium.type,
                                medium.latLocation,
                                medium.longLocation,
                                false,
                                medium.deletedTs,
                                host.getAdminArea(medium.latLocation, medium.longLocation),
                                medium.formatDateTaken("EEE - dd MMM yyyy"),
                                false,
                                false,
                                false
                            )
                        )
                    }
                }
            } catch (_: Exception) { }
        }
    }
}
