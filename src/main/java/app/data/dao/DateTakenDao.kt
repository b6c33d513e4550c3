/*
 * Declares Room's batch write for DateTaken rows. Room generates the implementation, and the
 * interface has no read methods.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.model.DateTaken

/**
 * REPLACE deletes any row whose key conflicts and inserts the new one, for every item in the
 * batch.
 */
@Dao
interface DateTakenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dates: List<DateTaken>)
}
