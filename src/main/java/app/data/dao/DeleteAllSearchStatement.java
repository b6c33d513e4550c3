/*
 * Supplies the SQL for a reusable statement that empties the search table; it has no parameters to
 * bind.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSearchStatement extends SharedSQLiteStatement {
  public DeleteAllSearchStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM search ";
    return _query;
  }
}
