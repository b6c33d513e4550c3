/*
 * Room queries for the directories table. Rows are written whole by insert, changed in place by
 * updateDirectory, read back by getAll and removed by path. Every path match ignores case.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetec.gallery_ios.domain.model.Directory

@Dao
interface DirectoryDao {
    /**
     * REPLACE deletes any stored row that clashes with the new one on a key, so inserting the same
     * directory again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(directory: Directory)

    @Query("DELETE FROM directories WHERE path = :path COLLATE NOCASE")
    fun deleteByPath(path: String)

    @Query("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value,isFolderInApp FROM directories")
    fun getAll(): MutableList<Directory>

    /**
     * Filename and location keep their stored values. OR REPLACE removes a row that clashes on a
     * unique constraint instead of failing.
     */
    @Query("UPDATE OR REPLACE directories SET thumbnail = :thumbnail, media_count = :mediaCnt, last_modified = :lastModified, date_taken = :dateTaken, size = :size, media_types = :mediaTypes, sort_value = :sortValue, isFolderInApp = :isFolderInApp WHERE path = :path COLLATE NOCASE")
    fun updateDirectory(
        path: String,
        thumbnail: String,
        mediaCnt: Int,
        lastModified: Long,
        dateTaken: Long,
        size: Long,
        mediaTypes: Int,
        sortValue: String?,
        isFolderInApp:Boolean
    )
}
