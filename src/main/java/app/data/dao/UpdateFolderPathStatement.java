/*
 * Reusable Room statement that sets create_folder_path for rows matching a path, ignoring ASCII
 * case; bind the new value first, the path second.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderPathStatement extends SharedSQLiteStatement {
   public UpdateFolderPathStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE media SET create_folder_path = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
