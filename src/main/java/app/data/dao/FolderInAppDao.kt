/*
 * Room queries for folderInApp rows, which pair a media path with a folder path. All rows can be
 * observed as LiveData.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.FolderInApp

@Dao
interface FolderInAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(folder: FolderInApp)

    @Query("SELECT * FROM folderInApp")
    fun getAll():LiveData<List<FolderInApp>>

    /**
     * COLLATE NOCASE applies only to the create_folder_path comparison, so full_path must match
     * with its exact case.
     */
    @Query("SELECT id FROM folderInApp WHERE full_path = :path AND create_folder_path =:createFolderPath COLLATE NOCASE")
    fun existsInFolder(path: String, createFolderPath: String): Boolean


    /**
     * Like the favorites query, this keeps only paths whose medium is outside the recycle bin.
     */
    @Query("SELECT folderInApp.full_path FROM folderInApp INNER JOIN media ON folderInApp.full_path = media.full_path WHERE media.deleted_ts = 0")
    fun getFolderPaths(): List<String>
}
