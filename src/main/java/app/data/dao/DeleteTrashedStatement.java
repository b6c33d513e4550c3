/*
 * Reusable Room statement that removes every media row whose deleted_ts is nonzero; rows with
 * deleted_ts of 0 are kept.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTrashedStatement extends SharedSQLiteStatement {
   public DeleteTrashedStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM media WHERE deleted_ts != 0";
   }
}
