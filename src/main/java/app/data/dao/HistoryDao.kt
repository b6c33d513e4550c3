/*
 * Room queries for the History table: entries are found and removed by exact name, observed whole
 * as LiveData or cleared at once.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.History

@Dao
interface HistoryDao {
    /**
     * REPLACE makes an entry that clashes on a key overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: History)

    @Query("SELECT * FROM History")
    fun getAllLive(): LiveData<MutableList<History>>

    @Query("DELETE FROM History")
    fun deleteAll()

    @Query("DELETE FROM History WHERE name = :name")
    fun deleteByName(name:String)

    @Query("SELECT * FROM History WHERE name =:name")
    fun getByName(name:String): History?
}
