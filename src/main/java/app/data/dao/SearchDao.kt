/*
 * Room queries for three tables keyed by photo path: search, searchColor and memories. Each table
 * is inserted with REPLACE and observed whole as LiveData. Search rows can also be matched on
 * locationFull or locationNo, and color rows on color. Moves to and from the recycle bin rewrite
 * photo and deleted_ts together in one statement. The forwarding members at the end give callers
 * other names for the same queries.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor

@Dao
interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearch(file: Search)

    /**
     * This query has no NOCASE, so the path must match with its exact case. The same holds for the
     * other lookups and deletes by photo in this interface.
     */
    @Query("DELETE FROM search WHERE photo = :path")
    fun deleteSearch(path: String)

    @Query("DELETE FROM search ")
    fun deleteAllSearches()

    @Query("SELECT * FROM search")
    fun getAllSearches(): LiveData<MutableList<com.lanbetec.gallery_ios.domain.model.Search>>

    /**
     * This returns null when no row has exactly this photo path.
     */
    @Query("SELECT * FROM search WHERE photo =:photo")
    fun getSearch(photo:String): Search?

    @Query("SELECT * FROM search WHERE locationFull like :query OR locationNo like :query")
    fun searchLike(query: String): LiveData<MutableList<com.lanbetec.gallery_ios.domain.model.Search>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchColor(file: SearchColor)
    @Query("SELECT * FROM searchColor")
    fun getAllSearchColors(): LiveData<MutableList<com.lanbetec.gallery_ios.domain.model.SearchColor>>

    /**
     * The caller supplies any % or _ wildcards. SQLite LIKE ignores ASCII case by default, so text
     * without wildcards matches only a whole value, apart from case.
     */
    @Query("SELECT * FROM searchColor WHERE color like :query")
    fun searchColorsLike(query: String): LiveData<MutableList<com.lanbetec.gallery_ios.domain.model.SearchColor>>

    @Query("SELECT * FROM searchColor WHERE photo =:photo")
    fun getSearchColor(photo:String): SearchColor?

    @Query("DELETE FROM searchColor WHERE photo = :path")
    fun deleteSearchColor(path: String)

    /**
     * deletedTS sets the recycle-bin stamp, and changing photo in the same statement keeps the row
     * reachable under the new path.
     */
    @Query("UPDATE OR REPLACE search SET photo = :newPath, deleted_ts = :deletedTS WHERE photo = :oldPath COLLATE NOCASE")
    fun updateDeleted(newPath: String, deletedTS: Long, oldPath: String)

    //SearchColor
    @Query("UPDATE OR REPLACE searchColor SET photo = :newPath, deleted_ts = :deletedTS WHERE photo = :oldPath COLLATE NOCASE")
    fun updateSearchColorPath(newPath: String, deletedTS: Long, oldPath: String)

    // Memories

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMemories(file: Memories)


    /**
     * No column is filtered, so rows flagged by updateDeleteMemory are returned as well.
     */
    @Query("SELECT * FROM memories")
    fun getAllMemories(): LiveData<MutableList<com.lanbetec.gallery_ios.domain.model.Memories>>

    @Query("SELECT * FROM memories WHERE photo =:photo")
    fun getMemory(photo:String): Search?

    @Query("DELETE FROM memories WHERE photo = :path")
    fun deleteMemory(path: String)

    /**
     * This only sets a flag and keeps the row, while deleteMemory removes the row.
     */
    @Query("UPDATE OR REPLACE memories SET deleteMemory = 1 WHERE photo = :oldPath COLLATE NOCASE")
    fun updateDeleteMemory(oldPath: String)

    @Query("UPDATE OR REPLACE memories SET is_favorite = :isFavorite WHERE photo = :oldPath COLLATE NOCASE")
    fun updateMemoryFavorite(isFavorite: Boolean, oldPath: String)

    @Query("UPDATE OR REPLACE memories SET title = :title, description = :des WHERE photo = :oldPath COLLATE NOCASE")
    fun updateMemoryTitle(title: String, des: String, oldPath: String)


    /**
     * updateFeatureLessAll and updateFeatureLess each set their own flag to 1. Nothing in this
     * interface sets either flag back to 0.
     */
    @Query("UPDATE OR REPLACE memories SET isFeatureLessAll = 1 WHERE photo = :oldPath COLLATE NOCASE")
    fun updateFeatureLessAll(oldPath: String)

    @Query("UPDATE OR REPLACE memories SET isFeatureLess = 1 WHERE photo = :oldPath COLLATE NOCASE")
    fun updateFeatureLess(oldPath: String)

    // Names under which callers reach the calls above.
    fun findSearchByPath(path: String): Search? = getSearch(path)

    /**
     * The generic names insert, findByPath and deleteByPath all act on searchColor, not on search.
     */
    fun insert(file: SearchColor) = insertSearchColor(file)

    fun findByPath(path: String): SearchColor? = getSearchColor(path)

    fun deleteByPath(path: String) = deleteSearchColor(path)

    fun insertMemory(file: Memories) = insertMemories(file)

    fun findMemoryByPath(path: String): Search? = getMemory(path)

    /**
     * updateDetails and updateFavorite change memories rows only. They do not touch media.
     */
    fun updateDetails(title: String, des: String, oldPath: String) = updateMemoryTitle(title, des, oldPath)

    fun updateFavorite(isFavorite: Boolean, oldPath: String) = updateMemoryFavorite(isFavorite, oldPath)
}
