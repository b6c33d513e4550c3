/*
 * Reusable Room statement that sets date_taken for rows matching a path, ignoring ASCII case; bind
 * the value first, the path second.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDateTakenStatement extends SharedSQLiteStatement {
   public UpdateDateTakenStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE media SET date_taken = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
