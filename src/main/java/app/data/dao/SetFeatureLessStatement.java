/*
 * Supplies SQL that sets isFeatureLess to 1 on memories rows whose photo matches the single bound
 * parameter, ignoring ASCII case; this statement never clears the flag.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFeatureLessStatement extends SharedSQLiteStatement {
  public SetFeatureLessStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE memories SET isFeatureLess = 1 WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
