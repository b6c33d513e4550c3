/*
 * Minimal Room queries for the media table: insert or overwrite a medium, observe every row, and
 * set the favorite flag by path.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetec.gallery_ios.domain.model.Medium

@Dao
interface MediumBasicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(medium: Medium)

    /**
     * This query does not filter on deleted_ts, so recycle-bin rows are included.
     */
    @Query("SELECT * FROM media")
    fun getAll(): LiveData<List<Medium>>

    @Query("UPDATE media SET is_favorite = :isFavorite WHERE full_path = :path COLLATE NOCASE")
    fun updateFavorite(path: String, isFavorite: Boolean)
}
