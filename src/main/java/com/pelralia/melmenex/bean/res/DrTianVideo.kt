/*
 * Carries one video entry that Gson reads from JSON and that Android can pass between components
 * as a Parcelable. The Parcel constructor and writeToParcel must keep the same field order and
 * types: cover, id, sort, title, video, videoTime.
 */
package com.pelralia.melmenex.bean.res

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrTianVideo(
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("video")
    val video: String? = "",
    @SerializedName("videoTime")
    val videoTime: Int = 0
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so a mismatch would shift values into the
     * wrong fields; null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(id)
        parcel.writeInt(sort)
        parcel.writeString(title)
        parcel.writeString(video)
        parcel.writeInt(videoTime)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<DrTianVideo> {
        override fun createFromParcel(parcel: Parcel): DrTianVideo {
            return DrTianVideo(parcel)
        }

        override fun newArray(size: Int): Array<DrTianVideo?> {
            return arrayOfNulls(size)
        }
    }
}
