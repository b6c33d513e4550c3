/*
 * Models a search entry both as a Room row in the search table and as a Parcelable, using a subset
 * of the fields in Memories. writeToParcel and SearchParcelCreator must handle the thirteen
 * constructor fields in the same order. Four location strings may be null and pass through the
 * parcel as null, while idPhoto uses a presence flag. The hand-written equals, hashCode and
 * toString each cover all thirteen fields, so equal instances always hash alike.
 */
package com.lanbetec.gallery_ios.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is a non-null Int with autoGenerate, so Room treats 0 as unset and assigns a new key on
 * insert.
 */
@Entity(tableName = "search")
data class Search(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int,
    @ColumnInfo(name = "idPhoto") @JvmField val idPhoto: Long?,
    @ColumnInfo(name = "photo") @JvmField val photo: String,
    @ColumnInfo(name = "locationCity") @JvmField val locationCity: String?,
    @ColumnInfo(name = "locationFull") @JvmField val locationFull: String?,
    @ColumnInfo(name = "locationNo") @JvmField val locationNo: String?,
    @ColumnInfo(name = "locationTitle") @JvmField val locationTitle: String?,
    @ColumnInfo(name = "date_taken") @JvmField var dateTaken: Long,
    @ColumnInfo(name = "type") @JvmField var type: Int,
    @ColumnInfo(name = "lat_location") @JvmField var latLocation: Float,
    @ColumnInfo(name = "long_location") @JvmField var longLocation: Float,
    @ColumnInfo(name = "is_favorite") @JvmField var isFavorite: Boolean,
    @ColumnInfo(name = "deleted_ts") @JvmField var deletedTs: Long
): Parcelable {

    // Shorter names under which callers read the same columns.
    var taken: Long
        get() = dateTaken
        set(value) { dateTaken = value }

    var deletedTS: Long
        get() = deletedTs
        set(value) { deletedTs = value }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * id is written without a flag because it cannot be null, while idPhoto gets a 0 or 1 presence
     * flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        if (this.idPhoto == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeLong(this.idPhoto)
        }
        out.writeString(this.photo)
        // writeString accepts null, so each nullable location string is written as it is and read
        // back as null by the creator.
        out.writeString(this.locationCity)
        out.writeString(this.locationFull)
        out.writeString(this.locationNo)
        out.writeString(this.locationTitle)
        out.writeLong(this.taken)
        out.writeInt(this.type)
        out.writeFloat(this.latLocation)
        out.writeFloat(this.longLocation)
        // The boolean is written as 1 or 0, and the creator treats any non-zero value as true.
        out.writeInt(if (this.isFavorite) 1 else 0)
        out.writeLong(this.deletedTS)

    }
    /**
     * On the nullable location strings, != treats two nulls as equal, and a null as different from
     * any string.
     */
    override fun equals(other:Any?):Boolean {
        if (this ===other) return true
        if (other !is Search) return false

        if (this.id !=other.id) return false
        if (this.idPhoto !=other.idPhoto) return false
        if (this.photo !=other.photo) return false
        if (this.locationCity !=other.locationCity) return false
        if (this.locationFull !=other.locationFull) return false
        if (this.locationNo !=other.locationNo) return false
        if (this.locationTitle !=other.locationTitle) return false
        if (this.taken !=other.taken) return false
        if (this.type !=other.type) return false
        if (this.latLocation.compareTo(other.latLocation) != 0) return false
        if (this.longLocation.compareTo(other.longLocation) != 0) return false
        if (this.isFavorite !=other.isFavorite) return false
        if (this.deletedTS !=other.deletedTS) return false
        return true
    }
    /**
     * Starts from id and, for each further field, multiplies by 31 and adds that field's hash.
     */
    override fun hashCode():Int {
        var result = id
        result = 31 * result + if (idPhoto!=null) idPhoto.hashCode() else 0
        result = 31 * result + photo.hashCode()
        // On a nullable String, hashCode gives 0 for null, so a missing location still adds a
        // fixed value.
        result = 31 * result + locationCity.hashCode()
        result = 31 * result + locationFull.hashCode()
        result = 31 * result + locationNo.hashCode()
        result = 31 * result + locationTitle.hashCode()
        // Folds the 64-bit taken into 32 bits. For example, 0x1_0000_0002 xor 1 gives
        // 0x1_0000_0003, and toInt keeps 3.
        result = 31 * result + (taken xor (taken ushr 32)).toInt()
        result = 31 * result + type
        result = 31 * result + latLocation.hashCode()
        result = 31 * result + longLocation.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (deletedTS xor (deletedTS ushr 32)).toInt()
        return result
    }
    override fun toString(): String {
        return "Search(" +
                "id=$id, " +
                "idPhoto=$idPhoto, " +
                "photo=$photo, " +
                "locationCity=$locationCity, " +
                "locationFull=$locationFull, " +
                "locationNo=$locationNo, " +
                "locationTitle=$locationTitle, " +
                "taken=$taken, " +
                "type=$type, " +
                "latLocation=$latLocation, " +
                "longLocation=$longLocation, " +
                "isFavorite=$isFavorite, " +
                "deletedTS=$deletedTS" +
                ")"
    }

    class SearchParcelCreator : Parcelable.Creator<Search> {
        /**
         * Only photo uses !!, since it is the one non-null string; the location strings are read
         * as they are and may be null.
         */
        override fun createFromParcel(parcel: Parcel): Search {
            return Search(
                parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                (parcel.readInt() != 0),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Search?> {
            return arrayOfNulls(size)
        }
    }
    companion object {

        @JvmField
        val CREATOR = SearchParcelCreator()
    }

}
