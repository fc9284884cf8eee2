/*
 * Groups badge types with the badges being worn and a maxWearCount limit, as one Serializable Gson
 * result.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class MedalListModel(
    @SerializedName("list")
    val list: ArrayList<MedalType>,
    @SerializedName("wearingBadgeList")
    val wearingBadgeList: ArrayList<MedalBean>,
    val maxWearCount: Int
) : Serializable
