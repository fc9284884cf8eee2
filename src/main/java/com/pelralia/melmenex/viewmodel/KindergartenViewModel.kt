/*
 * Logs in with account and password, saves the returned sid, then looks up the user with a device
 * identifier: the stored one first, else a valid OAID, else the IMEI. Network calls run on the IO
 * dispatcher, and results reach observers through UnPeekLiveData posts. Most failures show a
 * network-error tip, but an AppException with code -4 posts to unbindLiveData instead. Unbound
 * devices come through getUnbindDeviceList, and bindDevice is a suspend call that returns its
 * result directly.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import cn.drarolix.util.YUtils

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.KindDeviceInfo
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.PushHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KindergartenViewModel : BaseViewModel() {

    private val kindergartenUserCase = KindergartenUserCase()

    val loginLiveData = UnPeekLiveData<MySelfInfo?>()
    val unbindLiveData = UnPeekLiveData<Any?>()
    val unbindDevices = UnPeekLiveData<List<KindDeviceInfo>>()

    fun login(context: Context, account: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            kindergartenUserCase.login(account, password)
                .onSuccess {
                    // The sid is saved before the user lookup, which receives the same sid.
                    SPManager.saveSid(context, it)
                    getUserIdWithBestDeviceId(context, it)
                }.onFailure {
                    tipsNetError(it.message)
                }
        }
    }

    fun getUserId(imei: String?, sid: String) {
        // A null or empty identifier returns without posting anything, so observers get no event.
        if (imei.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            kindergartenUserCase.getUserId(imei, sid).onSuccess {
                loginLiveData.postValue(it)
            }.onFailure {
                if (it is AppException) {
                    // code -4: the device is not bound
                    if (it.code == -4) {
                        // Only the event matters here; the posted value is an empty string.
                        unbindLiveData.postValue("")
                    } else {
                        tipsNetError(it.message)
                    }
                } else {
                    tipsNetError(it.message)
                }
            }
        }
    }

    fun getUnbindDeviceList(sid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            kindergartenUserCase.getUnbindDeviceList(sid)
                .onSuccess {
                    unbindDevices.postValue(it)
                }.onFailure {
                    tipsNetError(it.message)
                }
        }
    }

    suspend fun bindDevice(deviceId: Int, imei: String, sid: String) =
        kindergartenUserCase.bindDevice(deviceId, imei, sid)

    fun getUserIdWithBestDeviceId(context: Context, sid: String) {
        // Once a stored identifier exists, later logins reuse it and skip the OAID and IMEI
        // lookups.
        val androidId = SPManager.getAndroidId(context)
        if (!androidId.isNullOrEmpty()) {
            //直接登录
            getUserId(androidId, sid)
        } else {
            // The OAID comes back in a callback, so the user lookup may start after this method
            // returns.
            PushHelper.getOAID(context) { oaid ->
                if (PushHelper.oaidIsValid(oaid)) {
                    getUserId(oaid, sid)
                    SPManager.setAndroidId(context, oaid)
                } else {
                    val imei = YUtils.getIMEI(context)
                    // If the OAID is invalid and the IMEI is empty, no lookup runs and nothing is
                    // posted.
                    if (!imei.isNullOrEmpty()) {
                        getUserId(imei, sid)
                        SPManager.setAndroidId(context, imei)
                    }
                }
            }
        }
    }
}
