/*
 * Drives a purchase landing page: construction fetches the page detail, which supplies a goods
 * key, then fetches that goods item and stores its numeric id. createOrder sends that id to get a
 * payment request, or reloads the goods if no id is held yet. Each result or failure message goes
 * to its own observable field for the screen to read, and the goods and order calls show a loading
 * dialog while they run.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.LandingPageDetailBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.bean.RetentionRichTextBean
import com.pelralia.melmenex.utils.BDPushHelper

class NewTrainingMarketViewModel : BaseViewModel() {

    private val useCase = NewTrainingMarketUseCase()
    /**
     * Zero means no goods have loaded yet, and createOrder then retries the goods load instead of
     * ordering.
     */
    private var currentGoodsId: Int = 0
    /**
     * Key from the landing page detail, kept so createOrder can reload the goods while the id is
     * still zero.
     */
    private var currentGoodsKey: String? = null

    val goodsInfo = UnPeekLiveData<Goods>()
    val payRequestData = UnPeekLiveData<PayReq>()
    val payDialogData = UnPeekLiveData<PayBean>()
    val errorMessage = UnPeekLiveData<String>()
    val pageDetail = UnPeekLiveData<LandingPageDetailBean>()
    val retentionDialogText = UnPeekLiveData<String>()

    init {
        // The load starts at construction, so pageDetail and goodsInfo can be posted before the
        // screen asks for anything.
        loadLandingPageData()
    }

    fun loadGoodsInfo(goodsKey: String) {
        showLoadingDialog()
        request {
            useCase.getGoodsInfo(goodsKey)
                .onSuccess { goods ->
                    dismissLoadingDialog()
                    currentGoodsId = goods.id
                    goodsInfo.postValue(goods)
                }
                .onFailure { e ->
                    dismissLoadingDialog()
                    errorMessage.postValue(e.message ?: "网络错误，加载失败")
                }
        }
    }

    fun loadLandingPageData() {
        request {
            useCase.getLandingPageDetail()
                .onSuccess { bean ->
                    pageDetail.postValue(bean)
                    currentGoodsKey = bean.goodsId
                    // A null goodsId exits the request block without loading goods, which leaves
                    // currentGoodsId at 0.
                    loadGoodsInfo(bean.goodsId ?: return@request)
                }
                .onFailure { e ->
                    errorMessage.postValue(e.message ?: "网络错误，加载失败")
                }
        }
    }

    fun createOrder() {
        if (currentGoodsId == 0) {
            currentGoodsKey?.let { loadGoodsInfo(it) }
            return
        }
        showLoadingDialog()
        // Caches whatever goods value goodsInfo holds at this moment, before the order request
        // starts.
        goodsInfo.value?.let { BDPushHelper.cachePurchaseGoods(it) }
        request {
            useCase.createOrder(currentGoodsId)
                .onSuccess { req ->
                    dismissLoadingDialog()
                    payRequestData.postValue(req)
                }
                .onFailure { e ->
                    dismissLoadingDialog()
                    errorMessage.postValue(e.message ?: "网络错误，加载失败")
                }
        }
    }

    fun loadPayDialogData(type: String, goodType: Int) {
        request {
            useCase.getPayDialogData(type)
                .onSuccess { bean ->
                    bean.paySuccess = type == "success"
                    payDialogData.postValue(bean)
                }
                .onFailure { e ->
                    errorMessage.postValue(e.message ?: "网络错误，加载失败")
                }
        }
    }

    fun loadRetentionDialogData() {
        request {
            useCase.getRetentionPageData()
                .onSuccess { bean ->
                    retentionDialogText.postValue(bean.retentionRichText ?: "")
                }
                .onFailure {
                    // A failure posts an empty string, the same as a null rich text, so the
                    // observer always gets a value.
                    retentionDialogText.postValue("")
                }
        }
    }
}
