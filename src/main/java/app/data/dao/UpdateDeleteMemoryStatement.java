/*
 * Supplies SQL that marks memories rows whose photo matches the bound parameter, ignoring ASCII
 * case, by setting deleteMemory to 1 rather than deleting them.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDeleteMemoryStatement extends SharedSQLiteStatement {
  public UpdateDeleteMemoryStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE memories SET deleteMemory = 1 WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
