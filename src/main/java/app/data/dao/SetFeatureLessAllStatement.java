/*
 * Supplies SQL that sets isFeatureLessAll to 1 on memories rows whose photo matches the single
 * bound parameter, ignoring ASCII case; this statement only ever sets it.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFeatureLessAllStatement extends SharedSQLiteStatement {
  public SetFeatureLessAllStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE memories SET isFeatureLessAll = 1 WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
