/*
 * Holds one list entry as a numeric type, text content, a resource id and a red marker flag, all
 * nullable; the companion constants list the codes for type.
 */
package com.pelralia.melmenex.bean

data class MineMoreServerBean(
    var type: Int? = -1,
    var content: String? = "",
    var resId: Int? = 0,
    var showRed: Boolean? = false
) {
    /**
     * The default type of -1 matches none of these codes.
     */
    companion object {
        // Values for type
        const val INVITE = 0
        const val ABOUT = 1
        const val HOMEWORK = 2
        const val EXCHANGE = 3
        const val ORDER = 4
        const val CONTACT = 5
        const val FEEDBACK = 6
        const val QUESTION = 7
        const val LOGISTICS = 8
        const val SETTING = 9
        const val READING_TIME = 10
        const val SERVER = 11
    }
}
