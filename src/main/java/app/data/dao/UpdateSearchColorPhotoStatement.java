/*
 * Supplies SQL that sets a searchColor row's photo to parameter 1 and deleted_ts to parameter 2,
 * matching the old photo, parameter 3, without regard to ASCII case.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSearchColorPhotoStatement extends SharedSQLiteStatement {
  public UpdateSearchColorPhotoStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE OR REPLACE searchColor SET photo = ?, deleted_ts = ? WHERE photo = ? COLLATE NOCASE";
    return _query;
  }
}
