/*
 * Home screen view model that fetches user info, app config, notices, unread-message state and
 * parental control info through HomeUserCase, and publishes each result on its own UnPeekLiveData
 * for the UI to observe. Each fetch does its work inside the block passed to request from
 * BaseViewModel. It posts a value only when the Result succeeded; on failure it prints the stack
 * trace and shows a network error tip through tipsNetError. Read-related UI events travel as
 * ReadEvent subclasses over the single readEventLiveData. The two device number uploads post
 * nothing to observers and only print failures.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.NoticeBean
import com.pelralia.melmenex.bean.ParentControlInfo
import com.pelralia.melmenex.bean.UserAppConfig
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.mqtt.SelfReadingStatusMessage
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.dm.DmPageUserCase
import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel : BaseViewModel() {

    /**
     * Observers of readEventLiveData tell the events apart by subtype. ShowCloudBanner may carry a
     * null url.
     */
    sealed class ReadEvent {
        data class ShowCloudBanner(val isShow: Boolean,val url:String?) : ReadEvent()
        data class ShowCloudRemindDialog(val selfReadingStatusMessage: SelfReadingStatusMessage) : ReadEvent()
        object ScrollToRecommend : ReadEvent()
    }

    private val userCase = HomeUserCase()

    private val dmUseCase = DmPageUserCase()

    val fromReadReport = AtomicBoolean(false)

    val userInfoLiveData = UnPeekLiveData<UserInfoBean>()

    val noticeConfigLiveData = UnPeekLiveData<List<NoticeBean>?>()

    val hasMessageLiveData = UnPeekLiveData<Boolean>()

    val parentControlInfoLiveData = UnPeekLiveData<ParentControlInfo>()

    val activityLiveData = UnPeekLiveData<List<NewActivityBean>>()

    val userAppConfigLiveData = UnPeekLiveData<UserAppConfig?>()

    /**
     * Carries every ReadEvent variant, so the last posted event of any kind is what observers see.
     */
    val readEventLiveData = UnPeekLiveData<ReadEvent>()

    /**
     * On success the user info goes to userInfoLiveData. On failure nothing is posted, so
     * observers keep whatever value they had before.
     */
    fun getUserInfo() {
        request({
            val result = userCase.getUserInfo()
            if (result.isSuccess) {
                userInfoLiveData.postValue(result.getOrNull())
            }
            result.exceptionOrNull()?.also {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    /**
     * Unlike the other fetches, this one posts a value on both outcomes, so observers of
     * userAppConfigLiveData always get an update once the request block runs.
     */
    fun getUserAppConfig() {
        request({
            val result = userCase.getUserAppConfig()
            if (result.isSuccess) {
                userAppConfigLiveData.postValue(result.getOrNull())
            }
            result.exceptionOrNull()?.also {
                // fall back to a default config when the request fails
                userAppConfigLiveData.postValue(UserAppConfig("0", "0"))
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    /**
     * dayIndex goes unchanged to HomeUserCase.getNoticeConfig. The posted list may be null,
     * because the LiveData type allows it.
     */
    fun getNoticeConfig(dayIndex: Int) {
        request({
            val result = userCase.getNoticeConfig(dayIndex)
            if (result.isSuccess) {
                noticeConfigLiveData.postValue(result.getOrNull())
            }
            result.exceptionOrNull()?.also {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    fun getHasMessage() {
        request({
            val result = userCase.getHasMessage()
            if (result.isSuccess) {
                hasMessageLiveData.postValue(result.getOrNull())
            }
            result.exceptionOrNull()?.also {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    fun getParentControlInfo() {
        request({
            val result = userCase.getParentControlInfo()
            if (result.isSuccess) {
                parentControlInfoLiveData.postValue(result.getOrNull())
            }
            result.exceptionOrNull()?.also {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    /**
     * Uses postValue rather than a direct set, so it can be called from any thread.
     */
    fun postReadEvent(readEvent: ReadEvent) {
        readEventLiveData.postValue(readEvent)
    }

    /**
     * The success branch is empty and failures are only printed, so the caller and the user get no
     * feedback either way.
     */
    fun uploadDeviceUniqueNo(deviceNo: String, mobileType: String) {
        request({
            val result = userCase.uploadDeviceUniqueNo(deviceNo, mobileType)
            if (result.isSuccess) {

            }
            result.exceptionOrNull()?.printStackTrace()
        })
    }

    // set once the V2 upload has succeeded, so it is only sent once
    private var isUploadDeviceUniqueNo = false

    /**
     * The flag is checked at call time. After a failed upload it stays false, so calling this
     * again sends the upload again.
     */
    fun uploadDeviceUniqueNoV2(imei:String?,androidId:String?,oaid: String?) {
        if (isUploadDeviceUniqueNo) {
            return
        }
        request({
            val result = userCase.uploadDeviceUniqueNoV2(imei,androidId, oaid)
            if (result.isSuccess) {
                isUploadDeviceUniqueNo = true
            }
            result.exceptionOrNull()?.printStackTrace()
        })
    }

}
