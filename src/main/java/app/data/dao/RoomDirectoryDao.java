/*
 * Stores and reads rows of the directories table through Room. Inserts go through an entity
 * adapter that binds twelve columns. Delete-by-path and update use shared precompiled statements:
 * each is acquired, bound, executed inside a transaction, and released in a finally block so it
 * can be reused. Paths in WHERE clauses are matched with COLLATE NOCASE, and getAll maps each row
 * of a fixed column list onto a new Directory.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Directory;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomDirectoryDao implements DirectoryDao {
    public final RoomDatabase database;
    public final DirectoryInsertAdapter insertAdapter;
    /**
     * Each shared statement is compiled once per DAO, and each call must hand it back with release
     * after use.
     */
    public final DirectoryDeleteStatement deleteByPathStatement;
    public final DirectoryUpdateStatement updateStatement;

    /**
     * The column order in createQuery fixes each field's placeholder index in bind. For example,
     * path is 2, name goes to the filename column at 4, and isFolderInApp is 12.
     */
    public static final class DirectoryInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `directories` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`,`isFolderInApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        public DirectoryInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            Directory directory = (Directory) obj;
            if (directory.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, directory.id.longValue());
            }
            if (directory.path == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, directory.path);
            }
            if (directory.thumbnail == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, directory.thumbnail);
            }
            if (directory.name == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, directory.name);
            }
            // Primitive fields are bound without null checks; mediaCount, location and mediaTypes
            // are widened from int to long.
            statement.bindLong(5, (long) directory.mediaCount);
            statement.bindLong(6, directory.lastModified);
            statement.bindLong(7, directory.dateTaken);
            statement.bindLong(8, directory.size);
            statement.bindLong(9, (long) directory.location);
            statement.bindLong(10, (long) directory.mediaTypes);
            if (directory.sortValue == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, directory.sortValue);
            }
            // The flag is stored as 1 for true and 0 for false, and getAll turns it back into a
            // boolean by testing for non-zero.
            statement.bindLong(12, directory.isFolderInApp ? 1 : 0);
        }
    }

    /**
     * Deletes every row whose path equals the bound value, ignoring ASCII case, so "/DCIM" and
     * "/dcim" match the same row.
     */
    public static final class DirectoryDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM directories WHERE path = ? COLLATE NOCASE";
        }

        public DirectoryDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * UPDATE OR REPLACE deletes any row that would break a unique constraint before applying the
     * update. The path in the WHERE clause is the ninth placeholder, so updateDirectory binds it
     * last.
     */
    public static final class DirectoryUpdateStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "UPDATE OR REPLACE directories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ?, isFolderInApp = ? WHERE path = ? COLLATE NOCASE";
        }

        public DirectoryUpdateStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Rewrites thumbnail, filename and path of the row found by its old path, which is the fourth
     * placeholder.
     */
    public static final class DirectoryRenameStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "UPDATE directories SET thumbnail = ?, filename = ?, path = ? WHERE path = ? COLLATE NOCASE";
        }

        public DirectoryRenameStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * The path is written into the SQL itself, so this statement has no parameters to bind.
     */
    public static final class RecycleBinDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM directories WHERE path = 'recycle_bin' COLLATE NOCASE";
        }

        public RecycleBinDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }

    public RoomDirectoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DirectoryInsertAdapter(database);
        this.deleteByPathStatement = new DirectoryDeleteStatement(database);
        this.updateStatement = new DirectoryUpdateStatement(database);
        new DirectoryRenameStatement(database);
        new RecycleBinDeleteStatement(database);
    }

    @Override
    public final void insert(Directory directory) {
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // call is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(directory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteByPath(String path) {
        this.database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. A null path binds NULL, and since
        // path = NULL is never true, no row is deleted.
        SupportSQLiteStatement acquire = this.deleteByPathStatement.acquire();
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
            // Release runs after endTransaction even when the delete throws. This returns the
            // compiled statement to its holder so the next acquire can reuse it instead of
            // compiling a fresh one.
            this.deleteByPathStatement.release(acquire);
        }
    }

    @Override
    public final void updateDirectory(String path, String thumbnail, int mediaCount, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue, boolean isFolderInApp) {
        this.database.assertNotSuspendingTransaction();
        // Placeholders 1 to 8 are the SET values in column order and 9 is the WHERE path, so
        // adding a column to the update shifts the path's index.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        if (thumbnail == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, thumbnail);
        }
        acquire.bindLong(2, (long) mediaCount);
        acquire.bindLong(3, lastModified);
        acquire.bindLong(4, dateTaken);
        acquire.bindLong(5, size);
        acquire.bindLong(6, (long) mediaTypes);
        if (sortValue == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, sortValue);
        }
        acquire.bindLong(8, isFolderInApp ? 1 : 0);
        if (path == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, path);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the count of changed rows, but the count is not used; a
            // path that matches nothing is a silent no-op.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(acquire);
        }
    }

    @Override
    public final List<Directory> getAll() {
        // The id column is not selected, so this method never sets id. The cursor indexes 0 to 10
        // below are positions in this select list, not positions in the table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value,isFolderInApp FROM directories", 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false has the cursor used directly rather than copied into memory first.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // getCount sizes the list up front; an empty table yields an empty list, never null.
            ArrayList<Directory> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Directory directory = new Directory();
                String sortValue = null;
                directory.path = query.isNull(0) ? null : query.getString(0);
                directory.setThumbnail(query.isNull(1) ? null : query.getString(1));
                directory.setName(query.isNull(2) ? null : query.getString(2));
                directory.mediaCount = query.getInt(3);
                directory.lastModified = query.getLong(4);
                directory.dateTaken = query.getLong(5);
                directory.size = query.getLong(6);
                directory.location = query.getInt(7);
                directory.mediaTypes = query.getInt(8);
                // When sort_value is NULL, the local stays null, so setSortValue receives null
                // rather than a string.
                if (!query.isNull(9)) {
                    sortValue = query.getString(9);
                }
                directory.setSortValue(sortValue);
                directory.isFolderInApp = query.getInt(10) != 0;
                arrayList.add(directory);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            query.close();
            acquire.release();
        }
    }
}
