/*
 * Pairs a printer-service flag with an optional list of print categories.
 */
package com.pelralia.melmenex.bean.print

data class PrintListInfo(
    val hasPrinterService: Boolean,
    val categories: List<PrintCategoryType>?
)
