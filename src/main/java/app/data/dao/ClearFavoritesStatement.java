/*
 * Reusable Room statement that sets is_favorite to 0 on every media row; it takes no bound
 * parameters.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearFavoritesStatement extends SharedSQLiteStatement {
   public ClearFavoritesStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE media SET is_favorite = 0";
   }
}
