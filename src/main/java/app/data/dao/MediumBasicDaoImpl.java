/*
 * Reads and writes the media table through Room, with an insert adapter and a favourite-update
 * statement built once and reused. Each write checks that no suspending transaction is open, then
 * runs in a transaction that rolls back if the statement throws. getAll selects every row with no
 * deleted_ts filter and no ordering, so trashed rows are included. It re-runs whenever media is
 * invalidated. Columns are found by name, so their order in the table does not matter, but a
 * missing column makes the read throw.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Medium;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access object over the whole media table: insert one medium, observe every row, set the
 * favourite flag.
 */
public final class MediumBasicDaoImpl implements MediumBasicDao {
  public final RoomDatabase __db;

  /**
   * Writes one Medium per insert call, inside the transaction opened by insert.
   */
  public final MediumInsertionAdapter __insertAdapterOfMedium;

  /**
   * Shared favourite-update statement. It is acquired for each call and handed back in finally so
   * the compiled statement can be reused.
   */
  public final UpdateFavoriteStatement __preparedStmtOfUpdateFavorite;

  public MediumBasicDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMedium = new MediumInsertionAdapter(__db);
    this.__preparedStmtOfUpdateFavorite = new UpdateFavoriteStatement(__db);
  }

  @Override
  public void insert(final Medium medium) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMedium.insert(medium);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final String path, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    // Placeholder 1 takes the flag as 1 or 0 and placeholder 2 the path. getAll reads any non-zero
    // value back as true.
    _stmt.bindLong(1, isFavorite ? 1 : 0);
    // A null path is bound as SQL NULL rather than passed to bindString, which would throw on
    // null.
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row was updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Medium>> getAll() {
    // This query is reused by every refresh of the LiveData and released only when the callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media", 0);
    // The callable is re-run whenever media is invalidated while the LiveData is observed. The
    // false argument means the read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"media"}, false, new Callable<List<Medium>>() {
      @Override
      @Nullable
      public List<Medium> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
          // renamed column fails on the first read rather than returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_path");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsFolderInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folderInApp");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfCreateFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "create_folder_path");
          final List<Medium> _result = new ArrayList<Medium>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Medium _item = new Medium();
            // A NULL id stays null instead of becoming 0, so a row without an id can still be told
            // apart.
            _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            // NULL text becomes an empty string. The numeric columns below have no isNull check,
            // so a NULL there reads as 0.
            _item.fileName = _cursor.isNull(_cursorIndexOfFileName) ? "" : _cursor.getString(_cursorIndexOfFileName);
            _item.fullPath = _cursor.isNull(_cursorIndexOfFullPath) ? "" : _cursor.getString(_cursorIndexOfFullPath);
            _item.parentPath = _cursor.isNull(_cursorIndexOfParentPath) ? "" : _cursor.getString(_cursorIndexOfParentPath);
            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.dateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            _item.size = _cursor.getLong(_cursorIndexOfSize);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            // Flags are stored as integers, and any non-zero value reads as true.
            _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.isFolderInApp = _cursor.getInt(_cursorIndexOfIsFolderInApp) != 0;
            _item.deletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            _item.mediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            // getFloat narrows a stored REAL to float precision.
            _item.latLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            _item.longLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            _item.createFolderPath = _cursor.isNull(_cursorIndexOfCreateFolderPath) ? "" : _cursor.getString(_cursorIndexOfCreateFolderPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
