/*
 * Writes one Search object into the search table. createQuery gives an INSERT OR REPLACE naming
 * thirteen columns, and bind fills the thirteen placeholders in that order. Nullable strings and
 * the boxed photo id become SQL NULL, and the favorite flag becomes 1 or 0.
 * SearchDaoImpl.insertSearch calls this inside a transaction.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Search;

public final class SearchInsertAdapter extends EntityInsertionAdapter<Search> {
  public SearchInsertAdapter(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new key. Any other id is written
    // as given, and OR REPLACE deletes a clashing row instead of failing.
    return "INSERT OR REPLACE INTO `search` (`id`,`idPhoto`,`photo`,`locationCity`,`locationFull`,`locationNo`,`locationTitle`,`date_taken`,`type`,`lat_location`,`long_location`,`is_favorite`,`deleted_ts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Search entity) {
    // Position 1 gets the raw id; the nullif in the SQL, not this code, handles the zero case.
    statement.bindLong(1, entity.id);
    final Long _tmpIdPhoto = entity.idPhoto;
    if (_tmpIdPhoto == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmpIdPhoto);
    }
    final String _tmpPhoto = entity.photo;
    if (_tmpPhoto == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpPhoto);
    }
    final String _tmpLocationCity = entity.locationCity;
    if (_tmpLocationCity == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpLocationCity);
    }
    final String _tmpLocationFull = entity.locationFull;
    if (_tmpLocationFull == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmpLocationFull);
    }
    final String _tmpLocationNo = entity.locationNo;
    if (_tmpLocationNo == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmpLocationNo);
    }
    final String _tmpLocationTitle = entity.locationTitle;
    if (_tmpLocationTitle == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmpLocationTitle);
    }
    statement.bindLong(8, entity.dateTaken);
    statement.bindLong(9, entity.type);
    statement.bindDouble(10, entity.latLocation);
    statement.bindDouble(11, entity.longLocation);
    // true is stored as 1 and false as 0, which readers decode with != 0.
    final int _tmp;
    _tmp = entity.isFavorite ? 1 : 0;
    statement.bindLong(12, _tmp);
    statement.bindLong(13, entity.deletedTs);
  }
}
