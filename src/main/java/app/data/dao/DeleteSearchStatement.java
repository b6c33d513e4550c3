/*
 * Supplies the SQL for a reusable statement that deletes search rows whose photo equals the one
 * bound parameter, with no COLLATE clause.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSearchStatement extends SharedSQLiteStatement {
  public DeleteSearchStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM search WHERE photo = ?";
    return _query;
  }
}
