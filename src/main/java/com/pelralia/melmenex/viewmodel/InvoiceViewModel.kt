package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.InvoiceItem
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InvoiceViewModel : BaseViewModel() {
    
    private val invoiceUseCase = InvoiceUseCase()
    
    /**
     * Starts as an empty list, not null. Null is published only when a successful response has no
     * data field.
     */
    private val _invoiceList = MutableStateFlow<List<InvoiceItem>?>(emptyList())
    val invoiceList: StateFlow<List<InvoiceItem>?> = _invoiceList
    
    /**
     * 获取发票列表
     */
    fun getInvoiceList(state: Int?) {
        request {
            val result = invoiceUseCase.getInvoiceList(state)
            // On failure the previous list is kept and only the error tip is shown.
            if (result.isSuccess) {
                _invoiceList.value = result.getOrNull()
            }
            result.onFailure { exception ->
                tipsNetError(exception.message)
            }
        }
    }
    
    /**
     * 获取测试发票列表数据
     */
    fun getTestInvoiceList() {
        // Fills the list locally without a request, replacing whatever the last fetch published.
        val testList = listOf(
    InvoiceItem(
        spec_name = "2024-03-10 12:00:00",
        valid_date = "2025-03-10 12:00:00",
        buy_id = 1001L,
        mark = "智能手表-基础款",
        state = 0,
        end_date = null,
        total_amount = 19900L,
        create_time = "2024-03-10 12:00:00",
        accountId = 10001L,
        buy_num = "ORDER_20240310001",
        isCheck = false
    ),
    InvoiceItem(
        spec_name = "2024-03-11 15:30:00",
        valid_date = "2025-03-11 15:30:00",
        buy_id = 1002L,
        mark = "无线耳机-Pro版",
        state = 1,
        end_date = "2024-03-12 10:00:00",
        total_amount = 49900L,
        create_time = "2024-03-11 15:30:00",
        accountId = 10001L,
        buy_num = "ORDER_20240311002",
        isCheck = false
    ),
    InvoiceItem(
        spec_name = "2024-03-12 09:45:00",
        valid_date = "2025-03-12 09:45:00",
        buy_id = 1003L,
        mark = "平板电脑-旗舰款",
        state = 0,
        end_date = "2024-03-13 14:30:00",
        total_amount = 299900L,
        create_time = "2024-03-12 09:45:00",
        accountId = 10002L,
        buy_num = "ORDER_20240312003",
        isCheck = false
    ),
    InvoiceItem(
        spec_name = "2024-03-13 17:20:00",
        valid_date = "2025-03-13 17:20:00",
        buy_id = 1004L,
        mark = "蓝牙音箱-增强版",
        state = 3,
        end_date = "2024-03-14 09:15:00",
        total_amount = 89900L,
        create_time = "2024-03-13 17:20:00",
        accountId = 10002L,
        buy_num = "ORDER_20240313004",
        isCheck = false
    )
)
        
        _invoiceList.value = testList
    }

}
