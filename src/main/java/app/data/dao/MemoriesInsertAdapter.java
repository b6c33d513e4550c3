/*
 * Writes one Memories object as a row of the memories table. createQuery gives an INSERT OR
 * REPLACE with eighteen placeholders, and bind fills them from the entity in column order.
 * Nullable strings and the boxed photo id become SQL NULL, and the four booleans become 1 or 0.
 * SearchDaoImpl.insertMemories drives this adapter inside its own transaction.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Memories;

public final class MemoriesInsertAdapter extends EntityInsertionAdapter<Memories> {
  public MemoriesInsertAdapter(@NonNull final RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key. Any other id is
    // written as given, and OR REPLACE then deletes a row it clashes with rather than failing.
    // Example: id 0 adds a new row; id 7 overwrites a stored row whose key is already 7.
    return "INSERT OR REPLACE INTO `memories` (`id`,`idPhoto`,`photo`,`locationCity`,`locationFull`,`locationNo`,`locationTitle`,`date_taken`,`type`,`lat_location`,`long_location`,`is_favorite`,`deleted_ts`,`title`,`description`,`deleteMemory`,`isFeatureLess`,`isFeatureLessAll`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Memories entity) {
    // Each position number must match the column list in createQuery. Adding a column means
    // renumbering every later bind.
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
    // Latitude and longitude are bound as REAL values.
    statement.bindDouble(10, entity.latLocation);
    statement.bindDouble(11, entity.longLocation);
    // The SQL here has no boolean type, so true is stored as 1 and false as 0. The reading code in
    // SearchDaoImpl treats any nonzero value as true.
    final int _tmp;
    _tmp = entity.isFavorite ? 1 : 0;
    statement.bindLong(12, _tmp);
    statement.bindLong(13, entity.deletedTs);
    final String _tmpTitle = entity.title;
    if (_tmpTitle == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmpTitle);
    }
    final String _tmpDescription = entity.description;
    if (_tmpDescription == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, _tmpDescription);
    }
    // deleteMemory, isFeatureLess and isFeatureLessAll use the same 1-or-0 encoding, at positions
    // 16 to 18.
    final int _tmp_1;
    _tmp_1 = entity.isDeleteMemory ? 1 : 0;
    statement.bindLong(16, _tmp_1);
    final int _tmp_2;
    _tmp_2 = entity.isFeatureLess ? 1 : 0;
    statement.bindLong(17, _tmp_2);
    final int _tmp_3;
    _tmp_3 = entity.isFeatureLessAll ? 1 : 0;
    statement.bindLong(18, _tmp_3);
  }
}
