/*
 * Reusable Room statement that deletes media rows whose full_path equals the one bound path,
 * comparing ASCII letters case-insensitively.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPathStatement extends SharedSQLiteStatement {
   public DeleteByPathStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM media WHERE full_path = ? COLLATE NOCASE";
   }
}
