/*
 * Room queries for the media table. A deleted_ts of zero marks a row as live, and a nonzero
 * deleted_ts marks a recycle-bin entry. updatePath moves a row between these states by changing
 * its path and its stamp in one statement. The plain Kotlin members at the end only forward to the
 * annotated queries, and every query here that matches on a path ignores case.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetec.gallery_ios.domain.model.Medium

@Dao
interface MediumDao {
    /**
     * Each medium replaces any stored row it clashes with on a key, so the same list can be
     * written twice without failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(files: List<Medium>)

    @Delete
    fun delete(vararg files: Medium)

    @Query("DELETE FROM media WHERE full_path = :path COLLATE NOCASE")
    fun deleteByPath(path: String)

    /**
     * The media not in the recycle bin, oldest date taken first; equal dates keep the table's order.
     */
    @Query("SELECT * FROM media WHERE deleted_ts = 0 ORDER BY date_taken, id")
    fun getAll(): LiveData<List<Medium>>

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id, lat_location, long_location ,create_folder_path FROM media WHERE deleted_ts = 0 AND parent_path = :path COLLATE NOCASE")
    fun getByParentPath(path: String): MutableList<Medium>

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id , lat_location, long_location,create_folder_path FROM media WHERE deleted_ts = 0 AND is_favorite = 1")
    fun getFavorites(): MutableList<Medium>

    /**
     * This counts rows with a nonzero deleted_ts. COUNT(filename) skips rows whose filename is
     * null.
     */
    @Query("SELECT COUNT(filename) FROM media WHERE deleted_ts != 0")
    fun countDeleted(): Long

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id, lat_location, long_location,create_folder_path FROM media WHERE deleted_ts != 0")
    fun getDeleted(): MutableList<Medium>

    /**
     * A nonzero deletedTS hides the row from getAll and lists it in getDeleted, and passing 0
     * makes it visible again. OR REPLACE lets a clash on a unique constraint remove the older row
     * instead of failing.
     */
    @Query("UPDATE OR REPLACE media SET full_path = :newPath, deleted_ts = :deletedTS WHERE full_path = :oldPath COLLATE NOCASE")
    fun updatePath(newPath: String, deletedTS: Long, oldPath: String)

    /**
     * The row keeps its place among rows with the same date, but it moves in getAll's order
     * because getAll sorts by date_taken first.
     */
    @Query("UPDATE media SET date_taken = :dateTaken WHERE full_path = :path COLLATE NOCASE")
    fun updateDateTaken(path: String, dateTaken: Long)

    // Names under which callers reach the calls above.
    fun insert(file: Medium) = insertAll(listOf(file))

    /**
     * Rows read back by the queries above carry no id, so they are matched by their path.
     */
    fun deleteMedia(vararg files: Medium) = files.forEach { deleteByPath(it.fullPath) }

    fun getRecycleBinCount(): Long = countDeleted()

    fun count(): Long = countDeleted()

    /**
     * insertRecycleBinEntry and updateDeleted both run updatePath, so a recycle-bin entry is made
     * by rewriting the medium's own row, not by adding a new one.
     */
    fun insertRecycleBinEntry(newPath: String, deletedTS: Long, oldPath: String) = updatePath(newPath, deletedTS, oldPath)

    fun updateDeleted(newPath: String, deletedTS: Long, oldPath: String) = updatePath(newPath, deletedTS, oldPath)
}
