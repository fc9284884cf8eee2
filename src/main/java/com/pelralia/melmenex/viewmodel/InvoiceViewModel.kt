/*
 * Holds the invoice list for the screen as a StateFlow and fills it either from InvoiceUseCase or
 * from a fixed sample list. getInvoiceList runs the fetch inside BaseViewModel's request block and
 * writes the result into the flow only on success. It hands any failure message to tipsNetError.
 * The flow starts as an empty list and can later hold null when the reply has no data field, so
 * observers must handle both empty and null.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.InvoiceItem
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InvoiceViewModel : BaseViewModel() {
    
    private val invoiceUseCase = InvoiceUseCase()
    
    private val _invoiceList = MutableStateFlow<List<InvoiceItem>?>(emptyList())
    /**
     * Exposed as the read-only StateFlow type so only this class writes to it; StateFlow skips a
     * value equal to the current one, so two identical replies emit once.
     */
    val invoiceList: StateFlow<List<InvoiceItem>?> = _invoiceList
    
    /**
     * 获取发票列表
     */
    fun getInvoiceList(state: Int?) {
        request {
            val result = invoiceUseCase.getInvoiceList(state)
            if (result.isSuccess) {
                // getOrNull() can still be null on success, which replaces the current list with
                // null rather than an empty list.
                _invoiceList.value = result.getOrNull()
            }
            // On failure the flow keeps its previous value, so observers go on seeing the last
            // loaded list.
            result.onFailure { exception ->
                tipsNetError(exception.message)
            }
        }
    }
    
    /**
     * 获取测试发票列表数据
     */
    fun getTestInvoiceList() {
        // Four hard-coded items with invoiceState values 0, 1, 0 and 3 and varied
        // invoiceStateChangeTime, including one null; no request is made.
        val testList = listOf(
    InvoiceItem(
        buyTime = "2024-03-10 12:00:00",
        expireTime = "2025-03-10 12:00:00",
        goodsID = 1001L,
        goodsTitle = "智能手表-基础款",
        invoiceState = 0,
        invoiceStateChangeTime = null,
        orderAmount = 19900L,
        startTime = "2024-03-10 12:00:00",
        userID = 10001L,
        userOrderNo = "ORDER_20240310001",
        isChecked = false
    ),
    InvoiceItem(
        buyTime = "2024-03-11 15:30:00",
        expireTime = "2025-03-11 15:30:00",
        goodsID = 1002L,
        goodsTitle = "无线耳机-Pro版",
        invoiceState = 1,
        invoiceStateChangeTime = "2024-03-12 10:00:00",
        orderAmount = 49900L,
        startTime = "2024-03-11 15:30:00",
        userID = 10001L,
        userOrderNo = "ORDER_20240311002",
        isChecked = false
    ),
    InvoiceItem(
        buyTime = "2024-03-12 09:45:00",
        expireTime = "2025-03-12 09:45:00",
        goodsID = 1003L,
        goodsTitle = "平板电脑-旗舰款",
        invoiceState = 0,
        invoiceStateChangeTime = "2024-03-13 14:30:00",
        orderAmount = 299900L,
        startTime = "2024-03-12 09:45:00",
        userID = 10002L,
        userOrderNo = "ORDER_20240312003",
        isChecked = false
    ),
    InvoiceItem(
        buyTime = "2024-03-13 17:20:00",
        expireTime = "2025-03-13 17:20:00",
        goodsID = 1004L,
        goodsTitle = "蓝牙音箱-增强版",
        invoiceState = 3,
        invoiceStateChangeTime = "2024-03-14 09:15:00",
        orderAmount = 89900L,
        startTime = "2024-03-13 17:20:00",
        userID = 10002L,
        userOrderNo = "ORDER_20240313004",
        isChecked = false
    )
)
        
        // This writes the flow directly and replaces whatever a fetch stored; a later successful
        // getInvoiceList replaces it again.
        _invoiceList.value = testList
    }

}
