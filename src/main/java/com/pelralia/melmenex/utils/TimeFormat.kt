/*
 * Formats a second count as zero-padded minutes and seconds, so 125 becomes 02分05秒, and also
 * truncates seconds to whole hours.
 */
package com.pelralia.melmenex.utils

fun formatSecondsToMS(totalSeconds: Int): String {
    val min = totalSeconds / 60
    val sec = totalSeconds % 60
    //%02d 代表如果不到两位数，前面补0
    return String.format("%02d分%02d秒", min, sec)
}

fun secondsToHours(totalSeconds: Int): Int {
    return totalSeconds / (60 * 60)
}
