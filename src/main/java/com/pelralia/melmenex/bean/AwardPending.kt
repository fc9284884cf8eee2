/*
 * Holds one pending award record and implements Parcelable so it can be passed through Android
 * Intents or Bundles; the parcel constructor and writeToParcel must keep the same field order.
 */
package com.pelralia.melmenex.bean

import android.os.Parcel
import android.os.Parcelable

data class AwardPending(
    val id: Int,
    val userId: Int,
    val activityId: Int,
    val prizeId: Int,
    val title: String,
    val prizeImg: String,
    val state: String,
    val prizeState: Int,
    val expectedReceiveTime: String,
    val date: String,
    val setNoReserveTime: String?,
    val condition: Int,
    val type: Int,
    val source: Int
) : Parcelable {
    /**
     * Reads each value in exactly the order writeToParcel wrote it; a null string for a non-null
     * property becomes an empty string, while setNoReserveTime stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * A new property needs a matching read at the same position in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeInt(activityId)
        parcel.writeInt(prizeId)
        parcel.writeString(title)
        parcel.writeString(prizeImg)
        parcel.writeString(state)
        parcel.writeInt(prizeState)
        parcel.writeString(expectedReceiveTime)
        parcel.writeString(date)
        parcel.writeString(setNoReserveTime)
        parcel.writeInt(condition)
        parcel.writeInt(type)
        parcel.writeInt(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion, named CREATOR, to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<AwardPending> {
        override fun createFromParcel(parcel: Parcel): AwardPending {
            return AwardPending(parcel)
        }

        override fun newArray(size: Int): Array<AwardPending?> {
            return arrayOfNulls(size)
        }
    }
}
