/*
 * Supplies SQL that sets title to parameter 1 and description to parameter 2 on memories rows
 * whose photo matches parameter 3, ignoring ASCII case.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTitleDescriptionStatement extends SharedSQLiteStatement {
  public UpdateTitleDescriptionStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE memories SET title = ?, description = ? WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
