/*
 * Models one image or video both as a Room row in the media table and as a Parcelable that can be
 * passed between Android components. The shorter alias properties read and write the same fields
 * as the column properties, so either name can be used. writeToParcel and MediumParcelCreator form
 * a pair: the creator reads values back in exactly the order they were written, so a field added
 * to one must be added at the same position in the other. gridPosition is kept out of the table by
 * @Ignore but still travels through the parcel.
 */
package com.lanbetec.gallery_ios.domain.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.model.ListItem
import app.theme.FileDirItem
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The unique index means no two rows may share a full_path, so a file's path identifies its row
 * independently of the generated id.
 */
@Entity(tableName = "media", indices = [Index(value = ["full_path"], unique = true)])
data class Medium(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long?,
    @ColumnInfo(name = "filename") @JvmField var fileName: String,
    @ColumnInfo(name = "full_path") @JvmField var fullPath: String,
    @ColumnInfo(name = "parent_path") @JvmField var parentPath: String,
    @ColumnInfo(name = "last_modified") @JvmField var lastModified: Long,
    @ColumnInfo(name = "date_taken") @JvmField var dateTaken: Long,
    @ColumnInfo(name = "size") @JvmField var size: Long,
    @ColumnInfo(name = "type") @JvmField var type: Int,
    @ColumnInfo(name = "video_duration") @JvmField var videoDuration: Int,
    @ColumnInfo(name = "is_favorite") @JvmField var isFavorite: Boolean,
    @ColumnInfo(name = "is_folderInApp") @JvmField var isFolderInApp: Boolean,
    @ColumnInfo(name = "deleted_ts") @JvmField var deletedTs: Long,
    @ColumnInfo(name = "media_store_id") @JvmField var mediaStoreId: Long,
    @ColumnInfo(name = "lat_location") @JvmField var latLocation: Float,
    @ColumnInfo(name = "long_location") @JvmField var longLocation: Float,
    @ColumnInfo(name = "create_folder_path") @JvmField var createFolderPath: String,
    @Ignore var gridPosition: Int,
): ListItem(), Serializable, Parcelable {
    // Shorter names under which callers read the same columns.
    var name: String
        get() = fileName
        set(value) { fileName = value }

    var path: String
        get() = fullPath
        set(value) { fullPath = value }

    var modified: Long
        get() = lastModified
        set(value) { lastModified = value }

    var taken: Long
        get() = dateTaken
        set(value) { dateTaken = value }

    var deletedTS: Long
        get() = deletedTs
        set(value) { deletedTs = value }

    /**
     * trashedTs and deletedTS are both names for the single deletedTs field, so writing through
     * either one changes what the other returns.
     */
    var trashedTs: Long
        get() = deletedTs
        set(value) { deletedTs = value }

    // The setters through which the DAO code fills a row read back from the table.
    fun setFileName(value: String) { fileName = value }

    fun setFullPath(value: String) { fullPath = value }

    fun setParentPath(value: String) { parentPath = value }

    fun setCreateFolderPath(value: String) { createFolderPath = value }

    constructor() : this(
        null,
        "",
        "",
        "",
        0L,
        0L,
        0L,
        0,
        0,
        isFavorite = false,
        isFolderInApp = false,
        deletedTs = 0L,
        mediaStoreId = 0L,
        latLocation = 0f,
        longLocation = 0f,
        createFolderPath = "",
        gridPosition = 0
    )

    /**
     * Takes every stored column except createFolderPath, which it sets to an empty string, and
     * gridPosition, which starts at 0.
     */
    constructor(
        id: Long?,
        name: String,
        path: String,
        parentPath: String,
        modified: Long,
        taken: Long,
        size: Long,
        type: Int,
        videoDuration: Int,
        isFavorite: Boolean,
        isFolderInApp: Boolean,
        deletedTS: Long,
        mediaStoreId: Long,
        latLocation: Float,
        longLocation: Float
    ) : this(
        id,
        name,
        path,
        parentPath,
        modified,
        taken,
        size,
        type,
        videoDuration,
        isFavorite,
        isFolderInApp,
        deletedTS,
        mediaStoreId,
        latLocation,
        longLocation,
        createFolderPath = "",
        gridPosition = 0
    )


    /**
     * Uses only the timestamp argument, not this medium's fields, and returns epoch millis as a
     * decimal string suited for grouping. For example, a timestamp at 14:30 on day 17 of a month
     * yields midnight of day 17, or midnight of day 1 when toFirstOfMonth is true.
     */
    fun startOfDayMillis(timestamp: Long, toFirstOfMonth: Boolean): String {
        // Locale.ENGLISH only fixes the calendar's locale; the time zone is the device default, so
        // one timestamp can fall on different days in different zones.
        val cal = Calendar.getInstance(Locale.ENGLISH).apply {
            timeInMillis = timestamp

            // Imposta a mezzanotte
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // Se richiesto, porta al primo giorno del mese
            if (toFirstOfMonth) {
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return cal.timeInMillis.toString()
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing a 0 or 1 flag before the id lets a null id survive the trip, because the creator
     * reads the flag to decide whether a long follows. Booleans are written as the ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(name)
        out.writeString(path)
        out.writeString(parentPath)
        out.writeLong(modified)
        out.writeLong(taken)
        out.writeLong(size)
        out.writeInt(type)
        out.writeInt(videoDuration)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isFolderInApp) 1 else 0)
        out.writeLong(deletedTS)
        out.writeLong(mediaStoreId)
        out.writeFloat(latLocation)
        out.writeFloat(longLocation)
        // createFolderPath and gridPosition are written last, matching the last two reads in
        // createFromParcel.
        out.writeString(createFolderPath)
        out.writeInt(gridPosition)
    }

    fun isVideo() = type == 2




    class MediumParcelCreator : Parcelable.Creator<Medium?> {
        override fun createFromParcel(parcel: Parcel): Medium? {
            // Reads fields in the order writeToParcel wrote them. The !! calls rely on every
            // string having been written non-null, which the non-null String fields guarantee.
            return Medium(
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),  // Assicurati di usare readLong() per deletedTS
                parcel.readLong(),  // Assicurati di usare readLong() per mediaStoreId
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * The array holds size nulls, which the Parcelable framework fills in afterwards.
         */
        override fun newArray(size: Int): Array<Medium?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies path, name, size, modified time and media store id into a FileDirItem; the literal
     * false and 0 arguments are the same for every medium.
     */
    fun toThumbnailItem(): FileDirItem {
        return FileDirItem(path, name, false, 0, size, modified, mediaStoreId)
    }

    /**
     * Formats taken, in epoch millis, with the given pattern, English names and the device time
     * zone. A new formatter is created on each call, so no SimpleDateFormat instance is ever
     * shared between threads.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDateTaken(pattern: String): String {
        return SimpleDateFormat(pattern, Locale("en")).format(taken)
    }

    companion object {

        @JvmField
        val CREATOR = MediumParcelCreator()
    }


}
