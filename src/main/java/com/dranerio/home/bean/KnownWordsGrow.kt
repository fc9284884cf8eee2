/*
 * Gson maps growth data into two nested data classes: a curve of per-date series and overall
 * totals.
 */
package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

data class KnownWordsGrow(
    @SerializedName("growthCurve")
    var growthCurve: GrowthCurve,
    @SerializedName("growthInfo")
    var growthInfo: GrowthInfo
) {
    /**
     * There are three separate lists, and nothing here requires them to have equal lengths.
     */
    data class GrowthCurve(
        @SerializedName("readDates")
        var readDates: List<String>,
        @SerializedName("readNums")
        var readNums: List<Int>,
        @SerializedName("readTimes")
        var readTimes: List<Int>
    )

    /**
     * The totals are Ints, and userId is Any, so it keeps whatever JSON type arrives.
     */
    data class GrowthInfo(
        @SerializedName("readAllTime")
        var readAllTime: Int,
        @SerializedName("readAllWordNum")
        var readAllWordNum: Int,
        @SerializedName("userId")
        var userId: Any
    )
}
