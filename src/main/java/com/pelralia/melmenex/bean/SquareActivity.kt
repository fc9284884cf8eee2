/*
 * Holds one square activity entry and carries it across Android Parcel boundaries. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR uses
 * that constructor to rebuild instances. Any added, removed or reordered field must change in both
 * places, or later values will be read into the wrong properties.
 */
package com.pelralia.melmenex.bean

import android.os.Parcel
import android.os.Parcelable

data class SquareActivity(
    val activityId: Int,
    val addedTeacher: Boolean,
    val androidPackage: String?,
    val androidScheme: String?,
    val appId: Int,
    val buttonText: String?,
    val cardImg: String?,
    val cardImgPad: String?,
    val cardV2Img: String?,
    val cardV2ImgPad: String?,
    val goodInfoUrl: String?,
    val endTime: String?,
    val goodId: Int,
    val iosAppId: String?,
    val iosLink: String?,
    val iosLinkUrl: String?,
    val receive: Boolean,
    val startTime: String?,
    val status: Int,
    val remainSeconds: Int,
    var remainingQuantity: Int,
    // 列表项的标题、图标和功能类型（50 每日推荐领奖，11 打开广场网页，其余走 handleActivityClick）
    val title: String? = null,
    val icon: String? = null,
    val functionType: Int = 0,
) : Parcelable {
    /**
     * Reads fields in declaration order, including the three defaulted trailing ones, so title,
     * icon and functionType also survive a round trip. A byte of 1 becomes true and a byte of 0
     * becomes false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
    }

    /**
     * Booleans are written as a byte of 1 or 0, and nullable strings go through writeString, which
     * also stores null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activityId)
        parcel.writeByte(if (addedTeacher) 1 else 0)
        parcel.writeString(androidPackage)
        parcel.writeString(androidScheme)
        parcel.writeInt(appId)
        parcel.writeString(buttonText)
        parcel.writeString(cardImg)
        parcel.writeString(cardImgPad)
        parcel.writeString(cardV2Img)
        parcel.writeString(cardV2ImgPad)
        parcel.writeString(goodInfoUrl)
        parcel.writeString(endTime)
        parcel.writeInt(goodId)
        parcel.writeString(iosAppId)
        parcel.writeString(iosLink)
        parcel.writeString(iosLinkUrl)
        parcel.writeByte(if (receive) 1 else 0)
        parcel.writeString(startTime)
        parcel.writeInt(status)
        parcel.writeInt(remainSeconds)
        // remainingQuantity is mutable, so the value written is whatever it holds at the moment of
        // writing.
        parcel.writeInt(remainingQuantity)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeInt(functionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up the Parcelable.Creator under that
     * name when it rebuilds this type.
     */
    companion object CREATOR : Parcelable.Creator<SquareActivity> {
        override fun createFromParcel(parcel: Parcel): SquareActivity {
            return SquareActivity(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<SquareActivity?> {
            return arrayOfNulls(size)
        }
    }


}
