/*
 * Writes one SearchColor object into the searchColor table through a ten-placeholder INSERT OR
 * REPLACE, binding fields in column order. The entity's photoId field fills the idPhoto column.
 * Null strings and a null photo id are stored as SQL NULL, and the favorite flag is stored as 1 or
 * 0.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.SearchColor;

public final class SearchColorInsertAdapter extends EntityInsertionAdapter<SearchColor> {
  public SearchColorInsertAdapter(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // As in the other adapters, nullif(?, 0) makes an id of 0 become NULL, so a new key is
    // assigned.
    return "INSERT OR REPLACE INTO `searchColor` (`id`,`idPhoto`,`photo`,`date_taken`,`type`,`color`,`lat_location`,`long_location`,`is_favorite`,`deleted_ts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SearchColor entity) {
    statement.bindLong(1, entity.id);
    // photoId goes to position 2, the idPhoto column; getAllSearchColors reads it back into the
    // same field.
    final Long _tmpPhotoId = entity.photoId;
    if (_tmpPhotoId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmpPhotoId);
    }
    final String _tmpPhoto = entity.photo;
    if (_tmpPhoto == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpPhoto);
    }
    statement.bindLong(4, entity.dateTaken);
    statement.bindLong(5, entity.type);
    final String _tmpColor = entity.color;
    if (_tmpColor == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmpColor);
    }
    statement.bindDouble(7, entity.latLocation);
    statement.bindDouble(8, entity.longLocation);
    final int _tmp;
    _tmp = entity.isFavorite ? 1 : 0;
    statement.bindLong(9, _tmp);
    statement.bindLong(10, entity.deletedTs);
  }
}
