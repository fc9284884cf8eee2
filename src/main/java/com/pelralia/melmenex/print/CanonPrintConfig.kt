package com.pelralia.melmenex.print

/**
 * 佳能打印配置
 *
 * 用于保存用户选择的打印参数
 * 使用示例:
 * ```
 * val config = CanonPrintConfig(
 *     paperSize = 3,
 *     copies = 2
 * )
 * ```
 */
data class CanonPrintConfig(
    /** 纸张类型 - 默认普通纸 */
    val mediaType: Int = 1,

    /** 纸张尺寸 - 默认A4 */
    val paperSize: Int = 3,

    /** 颜色模式 - 默认彩色 */
    val colorMode: Int = 1,

    /** 打印份数 - 默认1份 */
    val copies: Int = 1,

    /** 打印方向 - 默认自动 */
    val orientation: Int = 3,

    /** 双面打印 */
    val duplex: Int = 1
) {
    /**
     * Each option list pairs the code stored in the config with its label. The constructor
     * defaults equal the first entry of each list. Duplex has no option list here.
     */
    companion object {
        /** 默认配置 */
        fun default() = CanonPrintConfig()

        /** 纸张类型选项 */
        val MEDIA_OPTIONS = listOf(
            1 to "普通纸",
            11 to "照片纸",
            7 to "高光照片纸"
        )

        /** 纸张尺寸选项 (常用) */
        val PAPER_SIZE_OPTIONS = listOf(
            3 to "A4",
            2 to "A5",
            1 to "Letter"
        )

        /** 颜色模式选项 */
        val COLOR_MODE_OPTIONS = listOf(
            1 to "彩色",
            2 to "黑白"
        )

        /** 份数选项 */
        val COPIES_OPTIONS = listOf(1, 2, 3, 4, 5)

        /** 方向选项 */
        val ORIENTATION_OPTIONS = listOf(
            3 to "自动",
            1 to "竖向",
            2 to "横向"
        )
    }
}
