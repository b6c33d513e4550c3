package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recent search word.
 */
@Entity(tableName = "History")
data class History(
    @PrimaryKey @ColumnInfo(name = "name") @JvmField var name: String
)
