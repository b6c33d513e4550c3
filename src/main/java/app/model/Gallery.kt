package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Listed among the database's entities; no DAO reads or writes it.
 */
@Entity(tableName = "gallery")
data class Gallery(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int?
)
