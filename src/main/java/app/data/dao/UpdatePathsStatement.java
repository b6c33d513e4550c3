/*
 * Room statement that rewrites filename, full_path and parent_path where full_path equals the
 * fourth bound value; OR REPLACE removes any row the update would clash with on a unique
 * constraint.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePathsStatement extends SharedSQLiteStatement {
   public UpdatePathsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE OR REPLACE media SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
