/*
 * Room statement that moves rows to a new full_path and sets deleted_ts, binding new path,
 * timestamp, then old path; OR REPLACE removes rows clashing on a unique constraint.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePathAndDeletedTsStatement extends SharedSQLiteStatement {
   public UpdatePathAndDeletedTsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE OR REPLACE media SET full_path = ?, deleted_ts = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
