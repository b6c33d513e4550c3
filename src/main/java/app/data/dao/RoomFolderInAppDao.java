/*
 * Reads and writes the folderInApp table, whose rows hold an id, full path, filename, parent path
 * and create_folder_path. Single inserts replace conflicting rows inside a transaction.
 * existsInFolder and getFolderPaths run one-shot queries whose cursor and pooled query are freed
 * in finally blocks. getAll returns LiveData that Room re-queries each time the folderInApp table
 * changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.FolderInApp;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomFolderInAppDao implements FolderInAppDao {
    public final RoomDatabase database;
    public final FolderInAppInsertAdapter insertAdapter;

    /**
     * Binds five placeholders in the column order of createQuery. Each field, id included, binds
     * SQL NULL when it is null; a non-null id is widened from Integer to long.
     */
    public static final class FolderInAppInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `folderInApp` (`id`,`full_path`,`filename`,`parent_path`,`create_folder_path`) VALUES (?,?,?,?,?)";
        }

        public FolderInAppInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            FolderInApp folderInApp = (FolderInApp) obj;
            if (folderInApp.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, (long) folderInApp.id.intValue());
            }
            if (folderInApp.fullPath == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, folderInApp.fullPath);
            }
            if (folderInApp.filename == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, folderInApp.filename);
            }
            if (folderInApp.parentPath == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, folderInApp.parentPath);
            }
            if (folderInApp.createFolderPath == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, folderInApp.createFolderPath);
            }
        }
    }

    /**
     * Empties the table and takes no parameters.
     */
    public static final class FolderInAppDeleteAllStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM folderInApp";
        }

        public FolderInAppDeleteAllStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Deletes rows whose full_path equals the bound value, ignoring ASCII case.
     */
    public static final class FolderInAppDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM folderInApp WHERE full_path = ? COLLATE NOCASE";
        }

        public FolderInAppDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Changes filename and both paths of the row found by its old full path. UPDATE OR REPLACE
     * deletes any row the new values would clash with on a unique constraint.
     */
    public static final class FolderInAppUpdateStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "UPDATE OR REPLACE folderInApp SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
        }

        public FolderInAppUpdateStatement(RoomDatabase database) {
            super(database);
        }
    }

    public RoomFolderInAppDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FolderInAppInsertAdapter(database);
        new FolderInAppUpdateStatement(database);
        new FolderInAppDeleteStatement(database);
        new FolderInAppDeleteAllStatement(database);
    }

    @Override
    public final boolean existsInFolder(String fullPath, String createFolderPath) {
        // COLLATE NOCASE attaches to the create_folder_path comparison only, so full_path is
        // compared with the column's own collation. fullPath is placeholder 1 and createFolderPath
        // is 2.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM folderInApp WHERE full_path = ? AND create_folder_path =? COLLATE NOCASE", 2);
        if (fullPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fullPath);
        }
        if (createFolderPath == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, createFolderPath);
        }
        this.database.assertNotSuspendingTransaction();
        boolean exists = false;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Only the first row is inspected. The result is true when a row exists and its id is
            // non-zero; no rows, or a first id of 0, gives false.
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void insert(FolderInApp folderInApp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            this.insertAdapter.insert(folderInApp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<String> getFolderPaths() {
        // Only rows with a media entry of the same full_path and deleted_ts 0 are returned.
        // Several matching media rows repeat the path once per match.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT folderInApp.full_path FROM folderInApp INNER JOIN media ON folderInApp.full_path = media.full_path WHERE media.deleted_ts = 0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL full_path is added as null rather than skipped.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final LiveData<List<FolderInApp>> getAll() {
        // The pooled query is acquired once and shared by every re-run of the callable, so it is
        // not released after each run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM folderInApp", 0);
        // createLiveData watches the folderInApp table. Each change to it re-runs call and
        // publishes the new list to active observers. The false argument runs the query outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"folderInApp"}, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor query = DBUtil.query(RoomFolderInAppDao.this.database, acquire, false, null);
                try {
                    // Columns are found by name because SELECT * fixes no order, and a missing
                    // column throws instead of reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "full_path");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "filename");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "parent_path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "create_folder_path");
                    ArrayList<FolderInApp> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL id stays null, so FolderInApp receives a null Integer rather than
                        // 0.
                        Integer id = null;
                        if (!query.isNull(columnIndexOrThrow)) {
                            id = Integer.valueOf(query.getInt(columnIndexOrThrow));
                        }
                        String createFolderPath = null;
                        String fullPath = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String filename = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String parentPath = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        if (!query.isNull(columnIndexOrThrow5)) {
                            createFolderPath = query.getString(columnIndexOrThrow5);
                        }
                        arrayList.add(new FolderInApp(id, fullPath, filename, parentPath, createFolderPath));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // finalize runs only when the callable is garbage collected, and only then is the
            // shared query handed back to Room's pool.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }
}
