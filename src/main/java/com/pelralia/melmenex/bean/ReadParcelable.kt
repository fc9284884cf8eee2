/*
 * Wraps a single source page string so it can be passed through an Android Parcel.
 */
package com.pelralia.melmenex.bean

import android.os.Parcel
import android.os.Parcelable

data class ReadParcelable(val sourcePage: String): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string becomes empty, so
     * sourcePage is never null.
     */
    constructor(parcel: Parcel): this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourcePage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ReadParcelable> {
        override fun createFromParcel(parcel: Parcel): ReadParcelable {
            return ReadParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ReadParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
