/*
 * A header item in a ListItem list that carries only a title, made Parcelable so it can be saved
 * in a Bundle. Equality and hashing both use the title alone, so two headers with the same text
 * count as the same item.
 */
package com.lanbetec.gallery_ios.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ListItem

class ThumbnailSection(val title: String) : ListItem(), Parcelable {

    override fun toString(): String {
        return "ThumbnailSection(title=$title)"
    }

    /**
     * Reads back the one string writeToParcel writes; a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailSection) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailSection> {
        override fun createFromParcel(parcel: Parcel): ThumbnailSection {
            return ThumbnailSection(parcel)
        }

        override fun newArray(size: Int): Array<ThumbnailSection?> {
            return arrayOfNulls(size)
        }
    }
}
