/*
 * Writes lists of DateTaken records into the date_takens table through Room. The nested adapter
 * supplies the insert SQL and copies each record's fields into its seven placeholders, and
 * insertAll runs the whole list inside one transaction so that the batch commits or rolls back
 * together.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.model.DateTaken;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class RoomDateTakenDao implements DateTakenDao {
    public final RoomDatabase database;
    public final DateTakenInsertAdapter insertAdapter;

    /**
     * Conflicts are settled by INSERT OR REPLACE: a record that clashes with an existing row on a
     * unique key deletes that row and writes itself in its place.
     */
    public static final class DateTakenInsertAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `date_takens` (`id`,`full_path`,`filename`,`parent_path`,`date_taken`,`last_fixed`,`last_modified`) VALUES (?,?,?,?,?,?,?)";
        }

        public DateTakenInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            DateTaken dateTaken = (DateTaken) obj;
            // Placeholders are 1-based and follow the column order in createQuery. A null id binds
            // SQL NULL, and any other id is unboxed from Integer and widened to long.
            if (dateTaken.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, (long) dateTaken.id.intValue());
            }
            if (dateTaken.fullPath == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, dateTaken.fullPath);
            }
            if (dateTaken.filename == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, dateTaken.filename);
            }
            if (dateTaken.parentPath == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, dateTaken.parentPath);
            }
            // The three time fields are primitive longs, so they are bound directly with no null
            // check.
            statement.bindLong(5, dateTaken.taken);
            statement.bindLong(6, dateTaken.lastFixed);
            statement.bindLong(7, dateTaken.lastModified);
        }
    }

    public RoomDateTakenDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DateTakenInsertAdapter(database);
    }

    @Override
    public final void insertAll(List<DateTaken> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            // If an insert throws, this line is never reached and endTransaction rolls the
            // transaction back, so one bad record discards every row of the list.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
