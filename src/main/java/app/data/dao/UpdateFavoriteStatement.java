/*
 * Reusable Room statement that sets is_favorite for rows matching a path, ignoring ASCII case;
 * bind the flag first, the path second.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFavoriteStatement extends SharedSQLiteStatement {
   public UpdateFavoriteStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE media SET is_favorite = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
