/*
 * Maintains the favorites table through Room. Inserts replace any conflicting row, deletes go by
 * full path ignoring case, and getFavoritePaths returns only favourites that still match a media
 * row with deleted_ts 0. Each write runs in its own transaction, and the delete reuses a shared
 * compiled statement that is released once done.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import app.model.Favorite;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomFavoriteDao implements FavoriteDao {
    public final RoomDatabase database;
    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteStatement deleteStatement;

    /**
     * Binds id, full path, filename and parent path to placeholders 1 to 4. A null id binds NULL;
     * any other id is unboxed and widened to long.
     */
    public static final class FavoriteInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `favorites` (`id`,`full_path`,`filename`,`parent_path`) VALUES (?,?,?,?)";
        }

        public FavoriteInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            Favorite favorite = (Favorite) obj;
            if (favorite.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, (long) favorite.id.intValue());
            }
            if (favorite.fullPath == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, favorite.fullPath);
            }
            if (favorite.filename == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, favorite.filename);
            }
            if (favorite.parentPath == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, favorite.parentPath);
            }
        }
    }

    /**
     * Clears the whole table and takes no parameters.
     */
    public static final class FavoriteDeleteAllStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM favorites";
        }

        public FavoriteDeleteAllStatement(RoomDatabase database) {
            super(database);
        }
    }

    public static final class FavoriteDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM favorites WHERE full_path = ? COLLATE NOCASE";
        }

        public FavoriteDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Rewrites filename, full path and parent path of the row matched by its old full path, the
     * fourth placeholder. UPDATE OR REPLACE drops any other row the new values would clash with on
     * a unique constraint.
     */
    public static final class FavoriteUpdateStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "UPDATE OR REPLACE favorites SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
        }

        public FavoriteUpdateStatement(RoomDatabase database) {
            super(database);
        }
    }

    public RoomFavoriteDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FavoriteInsertAdapter(database);
        new FavoriteUpdateStatement(database);
        this.deleteStatement = new FavoriteDeleteStatement(database);
        new FavoriteDeleteAllStatement(database);
    }

    @Override
    public final void insert(Favorite favorite) {
        // Any exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
        // the insert back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(favorite);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteByPath(String path) {
        this.database.assertNotSuspendingTransaction();
        // One compiled statement is reused. acquire hands it out and it is bound here with the
        // path. release in the finally block hands it back even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        if (path == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, path);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public final List<String> getFavoritePaths() {
        // The inner join keeps only favourites whose full_path matches a media row with deleted_ts
        // 0. A favourite whose media row is flagged deleted is hidden but not removed, and a path
        // that matches two such media rows is listed twice.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT favorites.full_path FROM favorites INNER JOIN media ON favorites.full_path = media.full_path WHERE media.deleted_ts = 0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL full_path is added to the list as null rather than skipped.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
