/*
 * Drives a report screen that is offered to newly registered users and sells an item from it.
 * loadReportData fetches the report, keeps its goodsId as the goods key and chains loadGoodsInfo,
 * which stores the goods' numeric id that createOrder needs. Results reach the UI through
 * UnPeekLiveData fields, and failures post a message to errorMessage. loadRetentionDialogData
 * reads the cached report, so it only has content after the report has loaded.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.NewRegisterWordsReportBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.utils.BDPushHelper

class NewRegisterWordsReportViewModel : BaseViewModel() {

    private val useCase = NewRegisterWordsReportUseCase()

    val goodsInfo = UnPeekLiveData<Goods?>()
    val payRequestData = UnPeekLiveData<PayReq?>()
    val payDialogData = UnPeekLiveData<PayBean?>()
    val errorMessage = UnPeekLiveData<String?>()

    val reportData = UnPeekLiveData<NewRegisterWordsReportBean>()
    val retentionDialogText = UnPeekLiveData<String>()

    private var currentGoodsKey: String? = null
    /**
     * A value of 0 means no goods have loaded yet, and createOrder treats it as not ready.
     */
    private var currentGoodsId: Int = 0

    fun loadGoodsInfo(goodsKey: String) {
        request {
            useCase.getGoodsInfo(goodsKey)
                .onSuccess { goods ->
                currentGoodsId = goods.id
                goodsInfo.postValue(goods)
            }.onFailure { error ->
                errorMessage.postValue(error.message ?: "网络错误，加载失败")
            }
        }
    }

    fun loadReportData() {
        request {
            useCase.getReportData()
                .onSuccess { data ->
                reportData.postValue(data)
                // The report's goodsId becomes the goods key for loadGoodsInfo and for any reload
                // that createOrder starts.
                currentGoodsKey = data.goodsId
                currentGoodsKey?.let { loadGoodsInfo(it) }
            }.onFailure { error ->
                errorMessage.postValue(error.message ?: "网络错误，加载失败")
            }
        }
    }

    fun createOrder() {
        // Without a goods id, this call reloads the goods and places no order, so the caller must
        // call createOrder again once goodsInfo arrives.
        if (currentGoodsId == 0) {
            currentGoodsKey?.let { loadGoodsInfo(it) }
            return
        }
        goodsInfo.value?.let { BDPushHelper.cachePurchaseGoods(it) }
        showLoadingDialog()
        request {
            useCase.createOrder(currentGoodsId)
                .onSuccess { req ->
                dismissLoadingDialog()
                payRequestData.postValue(req)
            }.onFailure { e ->
                dismissLoadingDialog()
                errorMessage.postValue(e.message ?: "网络错误，加载失败")
            }
        }
    }

    fun loadPayDialogData(type: String, goodType: Int) {
        request {
            useCase.getPayDialogData(type)
                .onSuccess { bean ->
                bean.setPaySuccess(type == "success")
                payDialogData.postValue(bean)
            }.onFailure { error ->
                errorMessage.postValue(error.message ?: "网络错误，加载失败")
            }
        }
    }

    fun loadRetentionDialogData() {
        request {
            val bean = reportData.value
            // If the report or its planTargetInfo is missing, an empty string is posted. Otherwise
            // the values are put into HTML text; for example, a targetWordCount of 300 shows as a
            // red "300字".
            val text = bean?.planTargetInfo?.let {
                "根据给孩子制定的<span style=\"color:#FF4444;\">21天规划</span><br/>" +
                        "使用适趣AI中文21天可认识<span style=\"color:#FF4444\">${it.targetWordCount}字</span><br/>" +
                        "阅读量可达到<span style=\"color:#FF4444;\">${it.targetReadCount}字</span><br/>" +
                        "效果相当于死记硬背<span style=\"color:#FF4444;\">90天！</span>"
            } ?: ""
            retentionDialogText.postValue(text)
        }
    }
}
