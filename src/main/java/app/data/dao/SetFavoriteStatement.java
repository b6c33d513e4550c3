/*
 * Supplies SQL that sets is_favorite on memories rows whose photo matches the second parameter,
 * ignoring ASCII case; the first parameter is the flag as 1 or 0.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFavoriteStatement extends SharedSQLiteStatement {
  public SetFavoriteStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE memories SET is_favorite = ? WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
