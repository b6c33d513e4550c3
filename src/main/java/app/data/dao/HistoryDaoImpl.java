/*
 * Stores and reads search-history names through Room. One insert adapter and two shared DELETE
 * statements are built once in the constructor and reused by every call on this object. Each write
 * checks that no suspending transaction is open and runs inside a transaction that is committed
 * only if the statement returns normally. Reads turn a NULL name into an empty string. getAllLive
 * re-runs its query whenever the History table is invalidated, while getByName is a one-shot
 * blocking lookup.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.History;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access object over the History table of recent search words.
 */
public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  /**
   * Binds one History into the INSERT OR REPLACE text below. A name that clashes with a unique or
   * primary key replaces the stored row instead of failing.
   */
  public final HistoryInsertAdapter __insertAdapterOfHistory;

  public final HistoryDeleteAllStatement __preparedStmtOfDeleteAll;

  public final HistoryDeleteByNameStatement __preparedStmtOfDeleteByName;

  public static final class HistoryInsertAdapter extends EntityInsertionAdapter<History> {
    public HistoryInsertAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      return "INSERT OR REPLACE INTO `History` (`name`) VALUES (?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final History entity) {
      // A null name is stored as SQL NULL, and both reads below return it as an empty string, so
      // null and empty names come back alike.
      if (entity.name == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, entity.name);
      }
    }
  }

  /**
   * acquire hands out a cached compiled statement and release returns it, which is why every
   * caller releases it in a finally block.
   */
  public static final class HistoryDeleteAllStatement extends SharedSQLiteStatement {
    public HistoryDeleteAllStatement(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      return "DELETE FROM History";
    }
  }

  public static final class HistoryDeleteByNameStatement extends SharedSQLiteStatement {
    public HistoryDeleteByNameStatement(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      return "DELETE FROM History WHERE name = ?";
    }
  }

  public HistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistory = new HistoryInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new HistoryDeleteAllStatement(__db);
    this.__preparedStmtOfDeleteByName = new HistoryDeleteByNameStatement(__db);
  }

  @Override
  public void insert(final History searchHistory) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back. Inside a caller's open transaction this one nests and commits only with the outer one.
    __db.beginTransaction();
    try {
      __insertAdapterOfHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired per call and returned after the transaction ends, so the next deleteAll reuses the
    // same compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    // A null name binds NULL, and name = NULL is never true in SQL, so no row is deleted.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public LiveData<List<History>> getAllLive() {
    // This query object is shared by every re-run of the callable below and is released only when
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM History", 0);
    // The LiveData re-runs the callable while it has active observers and History changes. The
    // false argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"History"}, false, new Callable<List<History>>() {
      @Override
      @Nullable
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          // The SELECT has no ORDER BY, so rows arrive in whatever order SQLite returns them.
          while (_cursor.moveToNext()) {
            _result.add(new History(_cursor.isNull(_cursorIndexOfName) ? "" : _cursor.getString(_cursorIndexOfName)));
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

  @Override
  public History getByName(final String name) {
    // A null name binds NULL and matches nothing, so the result is null, the same as for an
    // unknown name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE name =?", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Only the first matching row is read. If several rows share the name, the rest are ignored.
      if (_cursor.moveToFirst()) {
        return new History(_cursor.isNull(_cursorIndexOfName) ? "" : _cursor.getString(_cursorIndexOfName));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
