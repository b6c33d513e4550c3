/*
 * Reads and writes the media table through Room. deleted_ts decides which queries see a row, and
 * updatePath moves a row between the live and trash views by rewriting its path and its
 * deleted_ts. Every statement-based write follows one order: assert no suspending transaction,
 * acquire the shared statement, bind it, begin the transaction, execute, mark success, end the
 * transaction, then release. Only getAll is observable. The other reads are blocking one-shot
 * queries that select fixed column lists and map them by position. The adapters and statements are
 * built once in the constructor and shared by all calls on this object.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Medium;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// =====================================================================
//  Media DAO (Data Access Object)
// =====================================================================
public final class MediumDaoImpl implements MediumDao {
    /**
     * DAO over the `media` table. Each write runs in its own transaction. A row with deleted_ts 0
     * is live; any other value marks it as trashed.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole list of Medium in one insertAll call.
     */
    public final MediumInsertionAdapter mediumInsertionAdapter;
    /**
     * Removes Medium rows matched by id, for delete.
     */
    public final MediumDeletionAdapter mediumDeletionAdapter;
    /**
     * Shared statement reused by every deleteByPath call.
     */
    public final DeleteByPathStatement deleteByPathStatement;
    /**
     * Used by updatePath. Its placeholders are, in order, the new path, deleted_ts and the old
     * path.
     */
    public final UpdatePathAndDeletedTsStatement updatePathAndDeletedTsStatement;
    /**
     * Used by updateDateTaken. Its placeholders are the new date, then the path.
     */
    public final UpdateDateTakenStatement updateDateTakenStatement;

    /**
     * Every adapter and statement is bound to this same database, so they all share its connection
     * and transactions.
     */
    public MediumDaoImpl(RoomDatabase database) {
        this.database = database;
        mediumInsertionAdapter = new MediumInsertionAdapter(database);
        mediumDeletionAdapter = new MediumDeletionAdapter(database);
        deleteByPathStatement = new DeleteByPathStatement(database);
        // Created but not used by any method of this class
        new UpdatePathsStatement(database);
        updatePathAndDeletedTsStatement = new UpdatePathAndDeletedTsStatement(database);
        updateDateTakenStatement = new UpdateDateTakenStatement(database);
        new UpdateFavoriteStatement(database);
        new UpdateFolderPathStatement(database);
        new ClearFavoritesStatement(database);
        new DeleteTrashedStatement(database);
    }

    // =====================================================================
    //  المهام الأساسية (CRUD)
    // =====================================================================
    @Override
    public final void insertAll(List<Medium> media) {
        // Room fails fast here instead of blocking when a suspending transaction is open on
        // another thread.
        database.assertNotSuspendingTransaction();
        // If the adapter throws partway, setTransactionSuccessful is skipped and the whole batch
        // rolls back, so a list is written all or nothing.
        database.beginTransaction();
        try {
            // INSERT OR REPLACE: a row that clashes on a unique key is deleted and replaced by the
            // new one rather than aborting the batch.
            mediumInsertionAdapter.insert(media);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByPath(String path) {
        // path must be non-null. bindString throws IllegalArgumentException on null, whereas
        // updatePath binds NULL instead.
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It is bound before the transaction starts
        // and handed back in the finally block.
        SupportSQLiteStatement statement = deleteByPathStatement.acquire();
        // The match is NOCASE, so "A.jpg" and "a.jpg" are both removed.
        statement.bindString(1, path);
        database.beginTransaction();
        try {
            // The deleted-row count is discarded, so deleting a path that is not stored finishes
            // without error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the pooled statement is returned even when
            // execution throws.
            deleteByPathStatement.release(statement);
        }
    }

    @Override
    public final LiveData<List<Medium>> getAll() {
        // Column 0 is the id; the others follow in the order of the queries below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id, lat_location, long_location,create_folder_path FROM media WHERE deleted_ts = 0 ORDER BY date_taken, id",
                0);
        // Re-run on every write to the media table, for as long as the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[] {"media"}, false, new Callable<List<Medium>>() {
            // Runs off the main thread each time the LiveData refreshes and builds a fresh list on
            // every run.
            @Override
            public List<Medium> call() {
                // Trashed rows are left out, and equal date_taken values fall back to ascending
                // id. For example, ids 7 and 3 on the same date arrive as 3, then 7.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ArrayList<Medium> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Medium medium = new Medium();
                        // Unlike the other reads, nothing here checks isNull. A NULL id or number
                        // reads as 0, and NULL text reaches the setters as null.
                        medium.id = cursor.getLong(0);
                        medium.setFileName(cursor.getString(1));
                        medium.setFullPath(cursor.getString(2));
                        medium.setParentPath(cursor.getString(3));
                        medium.lastModified = cursor.getLong(4);
                        medium.dateTaken = cursor.getLong(5);
                        medium.size = cursor.getLong(6);
                        medium.type = cursor.getInt(7);
                        medium.videoDuration = cursor.getInt(8);
                        medium.isFavorite = cursor.getInt(9) != 0;
                        medium.isFolderInApp = cursor.getInt(10) != 0;
                        medium.deletedTs = cursor.getLong(11);
                        medium.mediaStoreId = cursor.getLong(12);
                        medium.latLocation = cursor.getFloat(13);
                        medium.longLocation = cursor.getFloat(14);
                        medium.setCreateFolderPath(cursor.getString(15));
                        list.add(medium);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // Released only when the callable is garbage-collected, because every refresh reuses
            // the same pooled query.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    // =====================================================================
    //  جلب الميديا حسب المجلد
    // =====================================================================
    @Override
    public final List<Medium> getByParentPath(String parentPath) {
        // Cursor indices 0..14 below depend on this exact column order. Reordering the SELECT
        // breaks every getter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id, lat_location, long_location ,create_folder_path FROM media WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE",
                1);
        // A null parentPath binds NULL, and `parent_path = NULL` is never true, so the result is
        // an empty list.
        if (parentPath == null) {
            query.bindNull(1);
        } else {
            // NOCASE folds only ASCII letters. "/DCIM" matches "/dcim", but accented letters must
            // match exactly.
            query.bindString(1, parentPath);
        }
        database.assertNotSuspendingTransaction();
        // Blocks the calling thread. The SELECT has no ORDER BY, so the order of items within a
        // folder is not fixed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<Medium> list;
        try {
            // Pre-sized from the row count so the list does not regrow while filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is not among the selected columns, so each item keeps the id its constructor
                // gives it, not the row's id.
                Medium medium = new Medium();
                medium.setFileName(cursor.isNull(0) ? null : cursor.getString(0));
                medium.setFullPath(cursor.isNull(1) ? null : cursor.getString(1));
                medium.setParentPath(cursor.isNull(2) ? null : cursor.getString(2));
                // Numeric columns are read without isNull checks, so a NULL there comes back as 0.
                medium.lastModified = cursor.getLong(3);
                medium.dateTaken = cursor.getLong(4);
                medium.size = cursor.getLong(5);
                medium.type = cursor.getInt(6);
                medium.videoDuration = cursor.getInt(7);
                // Stored as an integer; any non-zero value reads as true.
                medium.isFavorite = cursor.getInt(8) != 0;
                medium.isFolderInApp = cursor.getInt(9) != 0;
                medium.deletedTs = cursor.getLong(10);
                medium.mediaStoreId = cursor.getLong(11);
                // getFloat narrows stored coordinates to float precision.
                medium.latLocation = cursor.getFloat(12);
                medium.longLocation = cursor.getFloat(13);
                medium.setCreateFolderPath(cursor.isNull(14) ? null : cursor.getString(14));
                list.add(medium);
            }
        } finally {
            // Closing the cursor and releasing the query in finally keeps the query pool from
            // leaking when a getter throws.
            cursor.close();
            query.release();
        }
        // The list holds plain objects copied out of the cursor, so it stays valid after the
        // cursor is closed.
        return list;
    }

    // =====================================================================
    //  جلب كل الملفات المحذوفة
    // =====================================================================
    @Override
    public final List<Medium> getDeleted() {
        // Any non-zero deleted_ts counts as trashed, including negative values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id, lat_location, long_location,create_folder_path FROM media WHERE deleted_ts != 0",
                0);
        // Uses the same column order and the same mapping by position as getByParentPath, so
        // indices 0..14 must match this SELECT as well. There is no ORDER BY, so trash order is
        // not fixed.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<Medium> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // As in getByParentPath, id is not selected, so these items do not carry the row
                // id that delete matches on.
                Medium medium = new Medium();
                medium.setFileName(cursor.isNull(0) ? null : cursor.getString(0));
                medium.setFullPath(cursor.isNull(1) ? null : cursor.getString(1));
                medium.setParentPath(cursor.isNull(2) ? null : cursor.getString(2));
                medium.lastModified = cursor.getLong(3);
                medium.dateTaken = cursor.getLong(4);
                medium.size = cursor.getLong(5);
                medium.type = cursor.getInt(6);
                medium.videoDuration = cursor.getInt(7);
                medium.isFavorite = cursor.getInt(8) != 0;
                medium.isFolderInApp = cursor.getInt(9) != 0;
                medium.deletedTs = cursor.getLong(10);
                medium.mediaStoreId = cursor.getLong(11);
                medium.latLocation = cursor.getFloat(12);
                medium.longLocation = cursor.getFloat(13);
                medium.setCreateFolderPath(cursor.isNull(14) ? null : cursor.getString(14));
                list.add(medium);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    // =====================================================================
    //  جلب الملفات المفضلة
    // =====================================================================
    @Override
    public final List<Medium> getFavorites() {
        // Only is_favorite exactly 1 is matched. Trashed favourites are left out even though their
        // flag stays set.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,is_folderInApp, deleted_ts, media_store_id , lat_location, long_location,create_folder_path FROM media WHERE deleted_ts = 0 AND is_favorite = 1",
                0);
        // A favourite stored as 2, for example, is not returned here, although the mapping below
        // would read it as true.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<Medium> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Items are built the same way as in getDeleted, without the row id.
                Medium medium = new Medium();
                medium.setFileName(cursor.isNull(0) ? null : cursor.getString(0));
                medium.setFullPath(cursor.isNull(1) ? null : cursor.getString(1));
                medium.setParentPath(cursor.isNull(2) ? null : cursor.getString(2));
                medium.lastModified = cursor.getLong(3);
                medium.dateTaken = cursor.getLong(4);
                medium.size = cursor.getLong(5);
                medium.type = cursor.getInt(6);
                medium.videoDuration = cursor.getInt(7);
                medium.isFavorite = cursor.getInt(8) != 0;
                medium.isFolderInApp = cursor.getInt(9) != 0;
                medium.deletedTs = cursor.getLong(10);
                medium.mediaStoreId = cursor.getLong(11);
                medium.latLocation = cursor.getFloat(12);
                medium.longLocation = cursor.getFloat(13);
                medium.setCreateFolderPath(cursor.isNull(14) ? null : cursor.getString(14));
                list.add(medium);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final void updatePath(String newPath, long deletedTs, String oldPath) {
        // Moves a row into or out of the trash by rewriting its path and deleted_ts. Binding order
        // is 1 = newPath, 2 = deletedTs, 3 = oldPath, matching the placeholders.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updatePathAndDeletedTsStatement.acquire();
        // Example: updatePath(t, 5, p) moves the row at p to path t and into the trash list.
        // updatePath(p, 0, t) moves it back to p and into the live queries.
        if (newPath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newPath);
        }
        // Passing 0 makes the row visible to the live queries again. Non-zero puts it in the trash
        // list.
        statement.bindLong(2, deletedTs);
        if (oldPath == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, oldPath);
        }
        database.beginTransaction();
        try {
            // UPDATE OR REPLACE: if the new full_path hits a uniqueness constraint, the
            // conflicting row is deleted instead of this update failing.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updatePathAndDeletedTsStatement.release(statement);
        }
    }

    @Override
    public final long countDeleted() {
        // COUNT(filename) skips rows whose filename is NULL, so this can be smaller than
        // getDeleted().size().
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(filename) FROM media WHERE deleted_ts != 0", 0);
        // Example: three trashed rows, one of them with a NULL filename, give 2 here but 3 from
        // getDeleted.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty cursor yields 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void delete(Medium... medium) {
        database.assertNotSuspendingTransaction();
        // All given media are deleted in one transaction. If the adapter throws on one of them,
        // none of the deletes stay applied.
        database.beginTransaction();
        try {
            // Rows are deleted by id only. A medium whose id is null binds NULL and matches
            // nothing. An empty array commits an empty transaction.
            mediumDeletionAdapter.handleMultiple(medium);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateDateTaken(String path, long newDateTaken) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateDateTakenStatement.acquire();
        // Placeholder 1 is the new date and 2 is the path, matching the statement's order.
        statement.bindLong(1, newDateTaken);
        // path must be non-null, because bindString throws IllegalArgumentException on null.
        statement.bindString(2, path);
        database.beginTransaction();
        try {
            // Updates every row whose full_path matches case-insensitively, trashed rows included.
            statement.executeUpdateDelete();
            // Committed only if the update returned normally. Otherwise endTransaction rolls it
            // back, and the statement is still released.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateDateTakenStatement.release(statement);
        }
    }
}
