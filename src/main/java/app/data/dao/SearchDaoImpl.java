/*
 * Implements SearchDao over the search, searchColor and memories tables, sharing one RoomDatabase
 * among three insert adapters and eleven shared statements. Each write binds its arguments, then
 * runs in its own transaction and hands its statement back afterwards. Reads come in two kinds.
 * The getAll and like methods return LiveData whose query reruns whenever its single table
 * changes. The get methods run a blocking lookup once and return the first matching row or null.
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

import com.lanbetec.gallery_ios.domain.model.Memories;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.domain.model.SearchColor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchDaoImpl implements SearchDao {
  /**
   * This is the single database every adapter and statement below is bound to. It also supplies
   * the transactions and the invalidation tracker behind the LiveData queries.
   */
  public final RoomDatabase __db;

  /**
   * Each insert adapter compiles its INSERT OR REPLACE once and reuses it on every insert call.
   */
  public final SearchInsertAdapter __insertAdapterOfSearch;

  public final SearchColorInsertAdapter __insertAdapterOfSearchColor;

  public final MemoriesInsertAdapter __insertAdapterOfMemories;

  /**
   * Each shared statement hands out a compiled statement through acquire and takes it back through
   * release. Every acquire below is paired with a release in a finally block, so later callers can
   * reuse it.
   */
  public final DeleteSearchColorStatement __preparedStmtOfDeleteSearchColor;

  public final DeleteSearchStatement __preparedStmtOfDeleteSearch;

  public final DeleteMemoriesStatement __preparedStmtOfDeleteMemories;

  public final UpdateSearchColorPhotoStatement __preparedStmtOfUpdateSearchColorPhoto;

  public final UpdateSearchPhotoStatement __preparedStmtOfUpdateSearchPhoto;

  public final UpdateTitleDescriptionStatement __preparedStmtOfUpdateTitleDescription;

  public final UpdateDeleteMemoryStatement __preparedStmtOfUpdateDeleteMemory;

  public final SetFavoriteStatement __preparedStmtOfSetFavorite;

  public final SetFeatureLessStatement __preparedStmtOfSetFeatureLess;

  public final SetFeatureLessAllStatement __preparedStmtOfSetFeatureLessAll;

  /**
   * This statement is used only by deleteAllSearches and takes no arguments.
   */
  public final DeleteAllSearchStatement __preparedStmtOfDeleteAllSearch;

  /**
   * Creating the adapters and statements compiles nothing yet, because each builds its SQL the
   * first time it is acquired.
   */
  public SearchDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearch = new SearchInsertAdapter(__db);
    this.__insertAdapterOfSearchColor = new SearchColorInsertAdapter(__db);
    this.__insertAdapterOfMemories = new MemoriesInsertAdapter(__db);
    this.__preparedStmtOfDeleteSearchColor = new DeleteSearchColorStatement(__db);
    this.__preparedStmtOfDeleteSearch = new DeleteSearchStatement(__db);
    this.__preparedStmtOfDeleteMemories = new DeleteMemoriesStatement(__db);
    this.__preparedStmtOfUpdateSearchColorPhoto = new UpdateSearchColorPhotoStatement(__db);
    this.__preparedStmtOfUpdateSearchPhoto = new UpdateSearchPhotoStatement(__db);
    this.__preparedStmtOfUpdateTitleDescription = new UpdateTitleDescriptionStatement(__db);
    this.__preparedStmtOfUpdateDeleteMemory = new UpdateDeleteMemoryStatement(__db);
    this.__preparedStmtOfSetFavorite = new SetFavoriteStatement(__db);
    this.__preparedStmtOfSetFeatureLess = new SetFeatureLessStatement(__db);
    this.__preparedStmtOfSetFeatureLessAll = new SetFeatureLessAllStatement(__db);
    this.__preparedStmtOfDeleteAllSearch = new DeleteAllSearchStatement(__db);
  }

  /**
   * Runs the insert in its own transaction. If insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back, so a partly written row is not committed.
   */
  @Override
  public void insertSearch(final Search search) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the entity and executes the insert. The new row
      // id is not returned to the caller.
      __insertAdapterOfSearch.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      // This runs on both paths. It commits when the transaction was marked successful and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Follows the same transaction pattern as insertSearch, writing to searchColor through its
   * adapter.
   */
  @Override
  public void insertSearchColor(final SearchColor searchColor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfSearchColor.insert(searchColor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same pattern for memories. Because the query is INSERT OR REPLACE, a Memories that
   * clashes with a stored row replaces it, along with that row's title, description and flags.
   */
  @Override
  public void insertMemories(final Memories memories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMemories.insert(memories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the searchColor rows whose photo equals path. The parameter is bound before the
   * transaction starts.
   */
  @Override
  public void deleteSearchColor(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchColor.acquire();
    int _argIndex = 1;
    // A null path is bound as NULL. Since photo = NULL is never true in SQL, nothing is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and zero matches is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteSearchColor.release(_stmt);
    }
  }

  /**
   * Empties the search table and leaves searchColor and memories untouched. LiveData from
   * getAllSearches and searchLike is refreshed once the change is committed.
   */
  @Override
  public void deleteAllSearches() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearch.release(_stmt);
    }
  }

  /**
   * Removes the search rows for one photo path by plain equality, with no COLLATE clause, unlike
   * the memories updates below.
   */
  @Override
  public void deleteSearch(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearch.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearch.release(_stmt);
    }
  }

  /**
   * Deletes memories rows for path outright. By contrast, updateDeleteMemory keeps the row and
   * only sets its deleteMemory flag.
   */
  @Override
  public void deleteMemory(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemories.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMemories.release(_stmt);
    }
  }

  /**
   * Binds the new photo at position 1, the timestamp at 2 and the old path at 3, in the
   * placeholder order of SET photo = ?, deleted_ts = ? WHERE photo = ?. Example: photo
   * "/bin/a.jpg", ts 1700 and path "/Pics/A.jpg" rename the row stored as "/pics/a.jpg" and set
   * its deleted_ts to 1700, because the match ignores ASCII case.
   */
  @Override
  public void updateSearchColorPath(final String photo, final long ts, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchColorPhoto.acquire();
    int _argIndex = 1;
    // A null photo writes NULL into the photo column of the matched rows.
    if (photo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ts);
    _argIndex = 3;
    // A null old path matches nothing, so no row changes.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchColorPhoto.release(_stmt);
    }
  }

  /**
   * Binds photo, ts and path to positions 1 to 3 of the statement held in
   * __preparedStmtOfUpdateSearchPhoto, then runs it in one transaction. The binding order is the
   * same as in updateSearchColorPath.
   */
  @Override
  public void updateDeleted(final String photo, final long ts, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchPhoto.acquire();
    int _argIndex = 1;
    if (photo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ts);
    _argIndex = 3;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchPhoto.release(_stmt);
    }
  }

  /**
   * Sets title and description on the memories rows whose photo matches path, ignoring ASCII case.
   */
  @Override
  public void updateMemoryTitle(final String title, final String description, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitleDescription.acquire();
    int _argIndex = 1;
    // title and description go to bindString with no NULL branch, so callers must pass non-null
    // strings. Only path has a null branch.
    _stmt.bindString(_argIndex, title);
    _argIndex = 2;
    _stmt.bindString(_argIndex, description);
    _argIndex = 3;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTitleDescription.release(_stmt);
    }
  }

  /**
   * Marks the memories rows for path with deleteMemory = 1 instead of removing them.
   * getAllMemories still returns those rows, with the flag set.
   */
  @Override
  public void updateDeleteMemory(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteMemory.acquire();
    int _argIndex = 1;
    // path is bound with no null branch, so it must be non-null.
    _stmt.bindString(_argIndex, path);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeleteMemory.release(_stmt);
    }
  }

  /**
   * Sets isFeatureLessAll to 1 on the memories rows for path. No method here sets it back to 0.
   */
  @Override
  public void updateFeatureLessAll(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeatureLessAll.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeatureLessAll.release(_stmt);
    }
  }

  /**
   * Sets isFeatureLess to 1 on the memories rows for path. As with the All variant, no method here
   * clears it.
   */
  @Override
  public void updateFeatureLess(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeatureLess.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeatureLess.release(_stmt);
    }
  }

  /**
   * The flag is bound first because is_favorite = ? comes before the WHERE placeholder. Example:
   * (true, p) binds 1, then p.
   */
  @Override
  public void updateMemoryFavorite(final boolean isFavorite, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that reruns SELECT * FROM search whenever the search table is invalidated.
   * Observers therefore see each later insert, update or delete there.
   */
  @Override
  public LiveData<List<Search>> getAllSearches() {
    final String _sql = "SELECT * FROM search";
    // The query comes from Room's pool with zero arguments. It is reused on every rerun and goes
    // back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the callable is not wrapped in a transaction. The table array lists
    // the only table whose changes trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search"}, false, new Callable<List<Search>>() {
      @Override
      @Nullable
      public List<Search> call() throws Exception {
        // There is no cursor copy and no cancellation signal. The cursor is read directly and
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, so the column order of SELECT * does not
          // matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationFull = CursorUtil.getColumnIndexOrThrow(_cursor, "locationFull");
          final int _cursorIndexOfLocationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNo");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          // The list's capacity is the row count, so it does not grow while filling. An empty
          // table gives an empty list, not null.
          final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Search _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpIdPhoto;
            // isNull is checked first because getLong on a NULL cell can return 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
              _tmpIdPhoto = null;
            } else {
              _tmpIdPhoto = _cursor.getLong(_cursorIndexOfIdPhoto);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationFull;
            if (_cursor.isNull(_cursorIndexOfLocationFull)) {
              _tmpLocationFull = null;
            } else {
              _tmpLocationFull = _cursor.getString(_cursorIndexOfLocationFull);
            }
            final String _tmpLocationNo;
            if (_cursor.isNull(_cursorIndexOfLocationNo)) {
              _tmpLocationNo = null;
            } else {
              _tmpLocationNo = _cursor.getString(_cursorIndexOfLocationNo);
            }
            final String _tmpLocationTitle;
            if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
              _tmpLocationTitle = null;
            } else {
              _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            }
            final long _tmpDateTaken;
            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final float _tmpLatLocation;
            _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            final float _tmpLongLocation;
            _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            final boolean _tmpIsFavorite;
            final int _tmp;
            // Any nonzero stored value reads as true; the adapters write only 1 or 0.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpDeletedTs;
            _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            // The arguments follow the column order of the search table and must stay in step with
            // the Search constructor's parameter order.
            _item = new Search(_tmpId,_tmpIdPhoto,_tmpPhoto,_tmpLocationCity,_tmpLocationFull,_tmpLocationNo,_tmpLocationTitle,_tmpDateTaken,_tmpType,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is finalized, because the LiveData may
      // rerun it many times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same observable pattern over searchColor. This LiveData updates only when searchColor
   * changes, not after writes to search or memories.
   */
  @Override
  public LiveData<List<SearchColor>> getAllSearchColors() {
    final String _sql = "SELECT * FROM searchColor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"searchColor"}, false, new Callable<List<SearchColor>>() {
      @Override
      @Nullable
      public List<SearchColor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The idPhoto column fills the entity's photoId field, mirroring
          // SearchColorInsertAdapter.
          final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          final List<SearchColor> _result = new ArrayList<SearchColor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchColor _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getLong(_cursorIndexOfIdPhoto);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final long _tmpDateTaken;
            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpColor;
            // color is nullable, so an unset color comes back as null rather than an empty string.
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final float _tmpLatLocation;
            _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            final float _tmpLongLocation;
            _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpDeletedTs;
            _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            _item = new SearchColor(_tmpId,_tmpPhotoId,_tmpPhoto,_tmpDateTaken,_tmpType,_tmpColor,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an observable list of every memories row, reading all eighteen columns, including
   * title, description and the three flags. There is no WHERE clause, so rows with deleteMemory
   * set are included.
   */
  @Override
  public LiveData<List<Memories>> getAllMemories() {
    final String _sql = "SELECT * FROM memories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"memories"}, false, new Callable<List<Memories>>() {
      @Override
      @Nullable
      public List<Memories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationFull = CursorUtil.getColumnIndexOrThrow(_cursor, "locationFull");
          final int _cursorIndexOfLocationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNo");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          // title and description are read by name here; they exist only in the memories table,
          // not in search.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDeleteMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteMemory");
          final int _cursorIndexOfIsFeatureLess = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatureLess");
          final int _cursorIndexOfIsFeatureLessAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatureLessAll");
          final List<Memories> _result = new ArrayList<Memories>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Memories _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpIdPhoto;
            if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
              _tmpIdPhoto = null;
            } else {
              _tmpIdPhoto = _cursor.getLong(_cursorIndexOfIdPhoto);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationFull;
            if (_cursor.isNull(_cursorIndexOfLocationFull)) {
              _tmpLocationFull = null;
            } else {
              _tmpLocationFull = _cursor.getString(_cursorIndexOfLocationFull);
            }
            final String _tmpLocationNo;
            if (_cursor.isNull(_cursorIndexOfLocationNo)) {
              _tmpLocationNo = null;
            } else {
              _tmpLocationNo = _cursor.getString(_cursorIndexOfLocationNo);
            }
            final String _tmpLocationTitle;
            if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
              _tmpLocationTitle = null;
            } else {
              _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            }
            final long _tmpDateTaken;
            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final float _tmpLatLocation;
            _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            final float _tmpLongLocation;
            _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpDeletedTs;
            _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // deleteMemory, isFeatureLess and isFeatureLessAll are decoded the same way as
            // is_favorite: nonzero means true.
            final boolean _tmpDeleteMemory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleteMemory);
            _tmpDeleteMemory = _tmp_1 != 0;
            final boolean _tmpIsFeatureLess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatureLess);
            _tmpIsFeatureLess = _tmp_2 != 0;
            final boolean _tmpIsFeatureLessAll;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFeatureLessAll);
            _tmpIsFeatureLessAll = _tmp_3 != 0;
            // The eighteen arguments follow the column order that MemoriesInsertAdapter writes.
            _item = new Memories(_tmpId,_tmpIdPhoto,_tmpPhoto,_tmpLocationCity,_tmpLocationFull,_tmpLocationNo,_tmpLocationTitle,_tmpDateTaken,_tmpType,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs,_tmpTitle,_tmpDescription,_tmpDeleteMemory,_tmpIsFeatureLess,_tmpIsFeatureLessAll);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * keyword is bound twice, once for locationFull and once for locationNo, and used as the LIKE
   * pattern unchanged, so the caller supplies any % or _ wildcards. Example: "%rome%" matches a
   * locationFull of "Rome, Italy", since SQLite's LIKE ignores ASCII case by default. "rome" on
   * its own matches only a value that is exactly that word.
   */
  @Override
  public LiveData<List<Search>> searchLike(final String keyword) {
    final String _sql = "SELECT * FROM search WHERE locationFull like ? OR locationNo like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL to both slots. LIKE NULL is never true, so the list stays empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The callable captures the bound query, so every rerun uses the same keyword; a different
    // keyword needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search"}, false, new Callable<List<Search>>() {
      @Override
      @Nullable
      public List<Search> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationFull = CursorUtil.getColumnIndexOrThrow(_cursor, "locationFull");
          final int _cursorIndexOfLocationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNo");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Search _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpIdPhoto;
            if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
              _tmpIdPhoto = null;
            } else {
              _tmpIdPhoto = _cursor.getLong(_cursorIndexOfIdPhoto);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationFull;
            if (_cursor.isNull(_cursorIndexOfLocationFull)) {
              _tmpLocationFull = null;
            } else {
              _tmpLocationFull = _cursor.getString(_cursorIndexOfLocationFull);
            }
            final String _tmpLocationNo;
            if (_cursor.isNull(_cursorIndexOfLocationNo)) {
              _tmpLocationNo = null;
            } else {
              _tmpLocationNo = _cursor.getString(_cursorIndexOfLocationNo);
            }
            final String _tmpLocationTitle;
            if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
              _tmpLocationTitle = null;
            } else {
              _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            }
            final long _tmpDateTaken;
            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final float _tmpLatLocation;
            _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            final float _tmpLongLocation;
            _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpDeletedTs;
            _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            _item = new Search(_tmpId,_tmpIdPhoto,_tmpPhoto,_tmpLocationCity,_tmpLocationFull,_tmpLocationNo,_tmpLocationTitle,_tmpDateTaken,_tmpType,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllSearches, the pooled query is held until this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches only the color column, using keyword as a raw LIKE pattern. Example: "%red%" matches
   * "dark red", and a null keyword matches nothing.
   */
  @Override
  public LiveData<List<SearchColor>> searchColorsLike(final String keyword) {
    final String _sql = "SELECT * FROM searchColor WHERE color like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"searchColor"}, false, new Callable<List<SearchColor>>() {
      @Override
      @Nullable
      public List<SearchColor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
          final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
          final List<SearchColor> _result = new ArrayList<SearchColor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchColor _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getLong(_cursorIndexOfIdPhoto);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final long _tmpDateTaken;
            _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final float _tmpLatLocation;
            _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
            final float _tmpLongLocation;
            _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpDeletedTs;
            _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
            _item = new SearchColor(_tmpId,_tmpPhotoId,_tmpPhoto,_tmpDateTaken,_tmpType,_tmpColor,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking one-shot lookup. Unlike the LiveData methods, it runs at once on the calling thread
   * and releases its query in finally.
   */
  @Override
  public Search getSearch(final String photo) {
    final String _sql = "SELECT * FROM search WHERE photo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photo);
    }
    // The check comes before the query because this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
      final int _cursorIndexOfLocationFull = CursorUtil.getColumnIndexOrThrow(_cursor, "locationFull");
      final int _cursorIndexOfLocationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNo");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
      final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
      final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
      final Search _result;
      // moveToFirst is false on an empty result, which leads to the null return below. If several
      // rows share the photo, only the first one the cursor returns is used.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpIdPhoto;
        if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
          _tmpIdPhoto = null;
        } else {
          _tmpIdPhoto = _cursor.getLong(_cursorIndexOfIdPhoto);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpLocationCity;
        if (_cursor.isNull(_cursorIndexOfLocationCity)) {
          _tmpLocationCity = null;
        } else {
          _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
        }
        final String _tmpLocationFull;
        if (_cursor.isNull(_cursorIndexOfLocationFull)) {
          _tmpLocationFull = null;
        } else {
          _tmpLocationFull = _cursor.getString(_cursorIndexOfLocationFull);
        }
        final String _tmpLocationNo;
        if (_cursor.isNull(_cursorIndexOfLocationNo)) {
          _tmpLocationNo = null;
        } else {
          _tmpLocationNo = _cursor.getString(_cursorIndexOfLocationNo);
        }
        final String _tmpLocationTitle;
        if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
          _tmpLocationTitle = null;
        } else {
          _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        }
        final long _tmpDateTaken;
        _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final float _tmpLatLocation;
        _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
        final float _tmpLongLocation;
        _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final long _tmpDeletedTs;
        _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
        _result = new Search(_tmpId,_tmpIdPhoto,_tmpPhoto,_tmpLocationCity,_tmpLocationFull,_tmpLocationNo,_tmpLocationTitle,_tmpDateTaken,_tmpType,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here rather than in a finalize method, because no LiveData keeps it
      // for reruns.
      _statement.release();
    }
  }

  // Reads a row of the memories table as a Search; the memory-only columns are not read.
  @Override
  public Search getMemory(final String photo) {
    // Looks rows up by plain photo equality. The first matching memories row is returned, and no
    // match gives null, as in getSearch.
    final String _sql = "SELECT * FROM memories WHERE photo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
      final int _cursorIndexOfLocationFull = CursorUtil.getColumnIndexOrThrow(_cursor, "locationFull");
      final int _cursorIndexOfLocationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNo");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
      final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
      final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
      final Search _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpIdPhoto;
        if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
          _tmpIdPhoto = null;
        } else {
          _tmpIdPhoto = _cursor.getLong(_cursorIndexOfIdPhoto);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpLocationCity;
        if (_cursor.isNull(_cursorIndexOfLocationCity)) {
          _tmpLocationCity = null;
        } else {
          _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
        }
        final String _tmpLocationFull;
        if (_cursor.isNull(_cursorIndexOfLocationFull)) {
          _tmpLocationFull = null;
        } else {
          _tmpLocationFull = _cursor.getString(_cursorIndexOfLocationFull);
        }
        final String _tmpLocationNo;
        if (_cursor.isNull(_cursorIndexOfLocationNo)) {
          _tmpLocationNo = null;
        } else {
          _tmpLocationNo = _cursor.getString(_cursorIndexOfLocationNo);
        }
        final String _tmpLocationTitle;
        if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
          _tmpLocationTitle = null;
        } else {
          _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        }
        final long _tmpDateTaken;
        _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final float _tmpLatLocation;
        _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
        final float _tmpLongLocation;
        _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final long _tmpDeletedTs;
        _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
        // Only the thirteen columns Search holds are copied, so the result carries no title or
        // flag values.
        _result = new Search(_tmpId,_tmpIdPhoto,_tmpPhoto,_tmpLocationCity,_tmpLocationFull,_tmpLocationNo,_tmpLocationTitle,_tmpDateTaken,_tmpType,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same one-shot lookup as getSearch, but over searchColor. It returns the first row whose
   * photo equals the argument, or null; a null argument gives null, since photo = NULL matches
   * nothing.
   */
  @Override
  public SearchColor getSearchColor(final String photo) {
    final String _sql = "SELECT * FROM searchColor WHERE photo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "idPhoto");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLatLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_location");
      final int _cursorIndexOfLongLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "long_location");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfDeletedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
      final SearchColor _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfIdPhoto)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfIdPhoto);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final long _tmpDateTaken;
        _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final float _tmpLatLocation;
        _tmpLatLocation = _cursor.getFloat(_cursorIndexOfLatLocation);
        final float _tmpLongLocation;
        _tmpLongLocation = _cursor.getFloat(_cursorIndexOfLongLocation);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final long _tmpDeletedTs;
        _tmpDeletedTs = _cursor.getLong(_cursorIndexOfDeletedTs);
        _result = new SearchColor(_tmpId,_tmpPhotoId,_tmpPhoto,_tmpDateTaken,_tmpType,_tmpColor,_tmpLatLocation,_tmpLongLocation,_tmpIsFavorite,_tmpDeletedTs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
