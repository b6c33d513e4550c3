/*
 * Room row that stores, per media file, a taken date with its last-fixed and last-modified times,
 * keyed by the file's full path.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique full_path index allows one row per file; a null id on a new row lets Room generate
 * one on insert.
 */
@Entity(tableName = "date_takens", indices = [Index(value = ["full_path"], unique = true)])
data class DateTaken(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int?,
    @ColumnInfo(name = "full_path") @JvmField var fullPath: String,
    @ColumnInfo(name = "filename") @JvmField var filename: String,
    @ColumnInfo(name = "parent_path") @JvmField var parentPath: String,
    @ColumnInfo(name = "date_taken") @JvmField var taken: Long,
    @ColumnInfo(name = "last_fixed") @JvmField var lastFixed: Long,
    @ColumnInfo(name = "last_modified") @JvmField var lastModified: Long
)
