/*
 * Holds one reusable Room update on the search table. Callers bind three values in order: the new
 * photo, the deleted_ts value, and then the old photo to match.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Moves a search row into or out of the recycle bin: renames photo and sets deleted_ts.
 */
public final class UpdateSearchPhotoStatement extends SharedSQLiteStatement {
  public UpdateSearchPhotoStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // With OR REPLACE, SQLite deletes any row whose constraint the new value would clash with,
    // rather than failing. NOCASE matches the old photo ignoring ASCII letter case.
    final String _query = "UPDATE OR REPLACE search SET photo = ?, deleted_ts = ? WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
