/*
 * Room entity for the directories table that is also passed between components as a Parcelable.
 * Stored columns come from the primary constructor. subfoldersCount, subfoldersMediaCount and
 * containsMediaFilesDirectly are marked @Ignore, so they exist only in memory and in parcels and
 * start at their defaults on a freshly built object. writeToParcel and ParcelCreator must keep the
 * same field order. equals, hashCode, toString and copy each cover all fifteen fields.
 */
package com.lanbetec.gallery_ios.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Represents a single directory containing any number of [Medium]s.
 */
@Entity(
    tableName = "directories",
    indices = [Index(value = ["path"], unique = true)]
)
class Directory(
    @field:PrimaryKey(autoGenerate = true) @JvmField var id: Long?, @field:ColumnInfo(name = "path") @JvmField var path: String,
    @field:ColumnInfo(name = "thumbnail") @JvmField var thumbnail: String, @field:ColumnInfo(name = "filename") @JvmField var name: String,
    @field:ColumnInfo(name = "media_count") @JvmField var mediaCount: Int,
    @field:ColumnInfo(name = "last_modified") @JvmField var lastModified: Long,
    @field:ColumnInfo(name = "date_taken") @JvmField var dateTaken: Long, @field:ColumnInfo(name = "size") @JvmField var size: Long,
    @field:ColumnInfo(name = "location") @JvmField var location: Int, @field:ColumnInfo(name = "media_types") @JvmField var mediaTypes: Int,
    @field:ColumnInfo(name = "sort_value") @JvmField var sortValue: String,
    @field:ColumnInfo(name = "isFolderInApp") @JvmField var isFolderInApp: Boolean = false,
    @field:Ignore var subfoldersCount: Int = 0,
    @field:Ignore var subfoldersMediaCount: Int = 0,
    @field:Ignore var containsMediaFilesDirectly: Boolean = true
) : Parcelable {
    // The setters through which the DAO code fills a row read back from the table.
    fun setThumbnail(value: String) { thumbnail = value }

    fun setName(value: String) { name = value }

    fun setSortValue(value: String) { sortValue = value }

    /**
     * Builds an empty directory: null id, empty strings, zero numbers, and the in-memory defaults
     * of 0, 0 and true.
     */
    constructor() : this(
        id = null,
        path = "",
        thumbnail = "",
        name = "",
        mediaCount = 0,
        lastModified = 0,
        dateTaken = 0,
        size = 0,
        location = 0,
        mediaTypes = 0,
        sortValue = "",
        isFolderInApp = false
    )

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. A null id
     * contributes 0 because Kotlin's hashCode on a null reference is 0, and each boolean adds 1 or
     * 0. Any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mediaCount
        result = 31 * result + (lastModified).hashCode()
        result = 31 * result + (dateTaken).hashCode()
        result = 31 * result + (size).hashCode()
        result = 31 * result + location
        result = 31 * result + mediaTypes
        result = 31 * result + sortValue.hashCode()
        result = 31 * result + (if (isFolderInApp) 1 else 0)
        result = 31 * result + subfoldersCount
        result = 31 * result + subfoldersMediaCount
        result = 31 * result + (if (containsMediaFilesDirectly) 1 else 0)
        return result
    }

    /**
     * Uses short labels such as tmb and mediaCnt for some fields.
     */
    override fun toString(): String {
        return "Directory(id=" + id +
                ", path=" + path +
                ", tmb=" + thumbnail +
                ", name=" + name +
                ", mediaCnt=" + mediaCount +
                ", modified=" + lastModified +
                ", taken=" + dateTaken +
                ", size=" + size +
                ", location=" + location +
                ", types=" + mediaTypes +
                ", sortValue=" + sortValue +
                ", isFolderInApp=" + isFolderInApp +
                ", subfoldersCount=" + subfoldersCount +
                ", subfoldersMediaCount=" + subfoldersMediaCount +
                ", containsMediaFilesDirectly=" + containsMediaFilesDirectly +
                ")"
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when path is exactly the literal recycle_bin, not a filesystem path that ends with
     * it.
     */
    fun isRecycleBin(): Boolean {
        return path == "recycle_bin"
    }

    /**
     * Compares every field, including the three in-memory ones. Two objects for the same row are
     * therefore unequal if only one of them has its subfolder counts filled in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Directory) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (path != other.path) {
            return false
        }
        if (thumbnail != other.thumbnail) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (mediaCount != other.mediaCount) {
            return false
        }
        if (lastModified != other.lastModified) {
            return false
        }
        if (dateTaken != other.dateTaken) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (location != other.location) {
            return false
        }
        if (mediaTypes != other.mediaTypes) {
            return false
        }
        if (sortValue != other.sortValue) {
            return false
        }
        if (isFolderInApp != other.isFolderInApp) {
            return false
        }
        if (subfoldersCount != other.subfoldersCount) {
            return false
        }
        if (subfoldersMediaCount != other.subfoldersMediaCount) {
            return false
        }
        return containsMediaFilesDirectly == other.containsMediaFilesDirectly
    }

    /**
     * Writes id as a presence flag followed by its value: a null id writes 0 alone, while id 42
     * writes 1 and then 42. The remaining fields follow in a fixed order that createFromParcel
     * reads back one for one, with booleans sent as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(path)
        out.writeString(thumbnail)
        out.writeString(name)
        out.writeInt(mediaCount)
        out.writeLong(lastModified)
        out.writeLong(dateTaken)
        out.writeLong(size)
        out.writeInt(location)
        out.writeInt(mediaTypes)
        out.writeString(sortValue)
        out.writeInt(if (isFolderInApp) 1 else 0)
        out.writeInt(subfoldersCount)
        out.writeInt(subfoldersMediaCount)
        out.writeInt(if (containsMediaFilesDirectly) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<Directory?> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and that is what lines
         * these reads up with the order writeToParcel used. A null string read here throws at the
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): Directory {
            return Directory(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                path = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                name = parcel.readString()!!,
                mediaCount = parcel.readInt(),
                lastModified = parcel.readLong(),
                dateTaken = parcel.readLong(),
                size = parcel.readLong(),
                location = parcel.readInt(),
                mediaTypes = parcel.readInt(),
                sortValue = parcel.readString()!!,
                isFolderInApp = parcel.readInt() != 0,
                subfoldersCount = parcel.readInt(),
                subfoldersMediaCount = parcel.readInt(),
                containsMediaFilesDirectly = parcel.readInt() != 0
            )
        }

        /**
         * Supplies the typed array, filled with nulls, that Parcelable uses when reading arrays of
         * Directory.
         */
        override fun newArray(size: Int): Array<Directory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmStatic
        fun copy(d: Directory): Directory {
            return Directory(
                id = d.id,
                path = d.path,
                thumbnail = d.thumbnail,
                name = d.name,
                mediaCount = d.mediaCount,
                lastModified = d.lastModified,
                dateTaken = d.dateTaken,
                size = d.size,
                location = d.location,
                mediaTypes = d.mediaTypes,
                sortValue = d.sortValue,
                isFolderInApp = d.isFolderInApp,
                subfoldersCount = d.subfoldersCount,
                subfoldersMediaCount = d.subfoldersMediaCount,
                containsMediaFilesDirectly = d.containsMediaFilesDirectly
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Directory?> = ParcelCreator()
    }
}
