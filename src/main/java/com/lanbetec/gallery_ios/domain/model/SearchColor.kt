/*
 * Room entity for table searchColor, one row per photo with its colour string, type, date taken,
 * location, favourite flag and deletion timestamp, and also Parcelable so rows can travel in a
 * Bundle. The Parcel constructor and writeToParcel share one fixed field order that both sides
 * must follow.
 */
package com.lanbetec.gallery_ios.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchColor")
class SearchColor(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo(name = "idPhoto") @JvmField val photoId: Long?,
    @ColumnInfo(name = "photo") @JvmField val photo: String,
    @ColumnInfo(name = "date_taken") @JvmField var dateTaken: Long,
    @ColumnInfo(name = "type") @JvmField var type: Int,
    @ColumnInfo(name = "color") @JvmField val color: String?,
    @ColumnInfo(name = "lat_location") @JvmField var latLocation: Float,
    @ColumnInfo(name = "long_location") @JvmField var longLocation: Float,
    @ColumnInfo(name = "is_favorite") @JvmField var isFavorite: Boolean,
    @ColumnInfo(name = "deleted_ts") @JvmField var deletedTs: Long,

    ) : Parcelable {
    // The name under which callers read the photo path.
    val path: String
        get() = photo

    /**
     * Reads fields in the exact order writeToParcel writes them; photo uses !!, so a null string
     * there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // photoId is nullable, so an int marker comes first: null writes just 0, while 42 writes 1
        // then 42, and the reader reads a long only after a nonzero marker.
        if (photoId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeLong( photoId); }
        parcel.writeString(photo)
        parcel.writeLong(dateTaken)
        parcel.writeInt(type)
        parcel.writeString(color)
        parcel.writeFloat(latLocation)
        parcel.writeFloat(longLocation)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeLong(deletedTs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchColor> {
        override fun createFromParcel(parcel: Parcel): SearchColor {
            return SearchColor(parcel)
        }

        override fun newArray(size: Int): Array<SearchColor?> {
            return arrayOfNulls(size)
        }
    }
}
