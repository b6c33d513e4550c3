package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A file put into a folder created inside the app (create_folder_path).
 */
@Entity(tableName = "folderInApp")
data class FolderInApp(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int?,
    @ColumnInfo(name = "full_path") @JvmField var fullPath: String?,
    @ColumnInfo(name = "filename") @JvmField var filename: String?,
    @ColumnInfo(name = "parent_path") @JvmField var parentPath: String?,
    @ColumnInfo(name = "create_folder_path") @JvmField var createFolderPath: String?
)
