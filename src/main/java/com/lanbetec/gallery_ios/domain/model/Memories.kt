/*
 * Models a stored memory entry both as a Room row in the memories table and as a Parcelable.
 * writeToParcel and MemoriesParcelCreator must handle the eighteen constructor fields in the same
 * order, with the nullable idPhoto preceded by a presence flag. equals, hashCode and toString are
 * written by hand, replacing the data-class versions. Each of them covers all eighteen fields, so
 * two instances are equal only when every field matches, and equal instances always produce the
 * same hash.
 */
package com.lanbetec.gallery_ios.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is a non-null Int with autoGenerate, so Room treats an id of 0 as unset and assigns a new key
 * on insert.
 */
@Entity(tableName = "memories")
data class Memories(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int,
    @ColumnInfo(name = "idPhoto") @JvmField val idPhoto: Long?,
    @ColumnInfo(name = "photo") @JvmField val photo: String,
    @ColumnInfo(name = "locationCity") @JvmField val locationCity: String,
    @ColumnInfo(name = "locationFull") @JvmField val locationFull: String,
    @ColumnInfo(name = "locationNo") @JvmField val locationNo: String,
    @ColumnInfo(name = "locationTitle") @JvmField val locationTitle: String,
    @ColumnInfo(name = "date_taken") @JvmField var dateTaken: Long,
    @ColumnInfo(name = "type") @JvmField var type: Int,
    @ColumnInfo(name = "lat_location") @JvmField var latLocation: Float,
    @ColumnInfo(name = "long_location") @JvmField var longLocation: Float,
    @ColumnInfo(name = "is_favorite") @JvmField var isFavorite: Boolean,
    @ColumnInfo(name = "deleted_ts") @JvmField var deletedTs: Long,
    @ColumnInfo(name = "title") @JvmField var title: String,
    @ColumnInfo(name = "description") @JvmField var description: String,
    @ColumnInfo(name = "deleteMemory") @JvmField var isDeleteMemory: Boolean,
    @ColumnInfo(name = "isFeatureLess") @JvmField var isFeatureLess: Boolean,
    @ColumnInfo(name = "isFeatureLessAll") @JvmField var isFeatureLessAll: Boolean
): Parcelable {

    // Shorter names under which callers read the same columns.
    var taken: Long
        get() = dateTaken
        set(value) { dateTaken = value }

    /**
     * deletedTS reads and writes the same value as the deletedTs field.
     */
    var deletedTS: Long
        get() = deletedTs
        set(value) { deletedTs = value }

    /**
     * deleteMemory matches the column name, while the backing field is called isDeleteMemory.
     */
    var deleteMemory: Boolean
        get() = isDeleteMemory
        set(value) { isDeleteMemory = value }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * id is written without a flag because it can never be null, while idPhoto gets a 0 or 1
     * presence flag. The creator reads the fields back in this exact order.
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
        out.writeString(this.locationCity)
        out.writeString(this.locationFull)
        out.writeString(this.locationNo)
        out.writeString(this.locationTitle)
        out.writeLong(this.taken)
        out.writeInt(this.type)
        out.writeFloat(this.latLocation)
        out.writeFloat(this.longLocation)
        // Booleans are written as the ints 1 or 0, and the creator turns any non-zero value back
        // into true.
        out.writeInt(if (this.isFavorite) 1 else 0)
        out.writeLong(this.deletedTS)
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeInt(if (this.isDeleteMemory) 1 else 0)
        out.writeInt(if (this.isFeatureLess) 1 else 0)
        out.writeInt(if (this.isFeatureLessAll) 1 else 0)

    }

    /**
     * Identity is checked first as a shortcut; after that, any single differing field makes the
     * two instances unequal.
     */
    override fun equals(other:Any?):Boolean {
        if (this ===other) return true
        if (other !is Memories) return false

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
        if (this.deletedTS !=other.deletedTS)return false
        if (this.title !=other.title) return false
        if (this.description !=other.description) return false
        if (this.isDeleteMemory !=other.isDeleteMemory) return false
        if (this.isFeatureLess !=other.isFeatureLess) return false
        if (this.isFeatureLessAll !=other.isFeatureLessAll) return false
        return true
    }

    /**
     * Starts from id and, for each further field, multiplies by 31 and adds that field's hash, so
     * the order of fields changes the result.
     */
    override fun hashCode():Int {
        var result = id
        // A null idPhoto contributes 0.
        result = 31 * result + if (idPhoto!=null) idPhoto.hashCode() else 0
        result = 31 * result + photo.hashCode()
        result = 31 * result + locationCity.hashCode()
        result = 31 * result + locationFull.hashCode()
        result = 31 * result + locationNo.hashCode()
        result = 31 * result + locationTitle.hashCode()
        // This folds the 64-bit value into 32 bits. For example, taken = 0x1_0000_0002 shifted
        // right by 32 gives 1, the xor gives 0x1_0000_0003, and toInt keeps 3.
        result = 31 * result + (taken xor (taken ushr 32)).toInt()
        result = 31 * result + type
        result = 31 * result + latLocation.hashCode()
        result = 31 * result + longLocation.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (deletedTS xor (deletedTS ushr 32)).toInt()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isDeleteMemory) 1 else 0)
        result = 31 * result + (if (isFeatureLess) 1 else 0)
        result = 31 * result + (if (isFeatureLessAll) 1 else 0)
        return result
    }

    /**
     * The text uses the property names taken and deletedTS, not the column names date_taken and
     * deleted_ts.
     */
    override fun toString(): String {
        return "Memories(" +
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
                "deletedTS=$deletedTS, " +
                "title=$title, " +
                "description=$description, " +
                "isDeleteMemory=$isDeleteMemory, " +
                "isFeatureLess=$isFeatureLess, " +
                "isFeatureLessAll=$isFeatureLessAll" +
                ")"
    }

    class MemoriesParcelCreator : Parcelable.Creator<Memories> {
        /**
         * The !! on each string relies on writeToParcel having written only non-null strings,
         * which the non-null String fields guarantee.
         */
        override fun createFromParcel(parcel: Parcel): Memories {
            return Memories(
                parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                (parcel.readInt() != 0),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
            )
        }

        /**
         * The returned array holds only nulls until the framework fills it.
         */
        override fun newArray(size: Int): Array<Memories?> {
            return arrayOfNulls(size)
        }
    }
    companion object {

        @JvmField
        val CREATOR = MemoriesParcelCreator()
    }

}
