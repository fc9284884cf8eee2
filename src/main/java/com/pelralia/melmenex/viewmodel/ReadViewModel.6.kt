package com.pelralia.melmenex.viewmodel

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import cn.drarolix.common.sp.SPUtil
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReadViewModel : BaseViewModel(),DefaultLifecycleObserver {

    companion object

    private val userCase = ReadUseCase()
    private val _bannerState = MutableStateFlow(BannerState())

    //<editor-fold defaultstate="collapsed" desc="兑换码：兑换活动入口">
    fun getAwardShow() {
        request {
            userCase.getAwardShow().onSuccess { awardShowBean ->
                _bannerState.update { it.copy(isHideExChange = awardShowBean?.isShow ?: false) }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="协议：隐私政策/用户协议">
    fun getProtocol() {
        request {
            userCase.getProtocol().onSuccess { result ->
                val serverAgreement = result.userAgreement
                val serverPrivacy = result.privacyAgreement

                // When the server privacy URL equals this fixed one, the protocol check is
                // skipped, but getRestTime and getUserInfo below still run.
                if ("https://video.app.example/web/html/privacy.html" != serverPrivacy) {
                    val sp = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE)
                    val localAgreement = sp.getString("userAgreement", "")
                    val localPrivacy = sp.getString("privacyAgreement", "")

                    // Missing keys read back as "", so a stored agreement or privacy value that
                    // was never saved counts as empty and the dialog is always queued.
                    val isLocalEmpty = (localAgreement == "" || (localPrivacy == "" && localPrivacy?.isEmpty() == true))
                    val isAgreementChanged = (localAgreement != serverAgreement)
                    // True when the stored privacy URL matches the server's. Together with a
                    // changed agreement URL, that is the only other case that queues the dialog.
                    val isPrivacyChanged = (localPrivacy == serverPrivacy)

                    if (isLocalEmpty) {
                        addDialogEvent(DialogType.ProtocolDialog(serverAgreement, serverPrivacy))
                    } else if (isAgreementChanged && isPrivacyChanged) {
                        addDialogEvent(DialogType.ProtocolDialog(serverAgreement, serverPrivacy))
                    }
                }

                getRestTime()
                getUserInfo()
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取用户服务时间">
    fun getRestTime() {
        request {
            userCase.getRestTime().onSuccess { result ->
                val restTime = result.restTime
                val schoolRestTime = result.schoolRestTime
                // Loads the cached profile before vip is set, so the later writeToCache stores the
                // loaded data with the new vip.
                MySelfInfo.getInstance().getCache(QDApplication.getContext())

                val sp = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE)
                val isVersionType = sp.getString("isVersionType", "")
                // homeSchool uses schoolRestTime, any other type uses restTime. For example,
                // restTime 0, schoolRestTime 5 and type "homeAll" give vip false.
                MySelfInfo.getInstance().vip = if (isVersionType == "homeSchool") schoolRestTime > 0 else restTime > 0

                MySelfInfo.getInstance().writeToCache(QDApplication.getContext())

                // restTime is checked first, so when both are positive the schoolRestTime branch
                // never runs.
                when {
                    restTime > 0 -> {
                        if (isVersionType == "homeSchool") getSchoolInfo()
                        else _bannerState.update { it.copy(isSchoolVersion = false) }
                        sp.edit {
                            // Only an existing "homeSchool" is kept; "" or any other type is
                            // written as "homeAll".
                            putString("isVersionType", if (isVersionType == "homeSchool") "homeSchool" else "homeAll")
                            putBoolean("isSchoolRestTime", schoolRestTime > 0)
                            putBoolean("isRestTime", true)
                        }
                    }
                    schoolRestTime > 0 -> {
                        if (isVersionType == "homeSchool" || isVersionType == "") {
                            getSchoolInfo()
                        }
                        sp.edit {
                            // Here an empty type becomes "homeSchool", the opposite of the
                            // restTime branch.
                            putString("isVersionType", if (isVersionType == "homeSchool" || isVersionType == "") "homeSchool" else "homeAll")
                            putBoolean("isSchoolRestTime", schoolRestTime > 0)
                            putBoolean("isRestTime", false)
                        }
                    }
                    else -> {
                        when (isVersionType) {
                            "homeSchool" -> getSchoolInfo()
                            "homeAll" -> {}
                            "" -> {}
                        }
                        // With no time left the stored version type is left as it was, and only
                        // the two flags are cleared.
                        sp.edit {
                            putBoolean("isSchoolRestTime", false)
                            putBoolean("isRestTime", false)
                        }
                    }
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取是否有新的版本">
    fun getUpdateInfo() {
        request {
            val currentVersionCode = ApkUtil.getVersionCode(QDApplication.getContext())
            userCase.getUpdateInfo(currentVersionCode).onSuccess { info ->
                if (info != null) {
                    val serverVersionCode = info.versionCode
                    // Only a strictly higher server code is stored. An equal or lower one clears
                    // the stored info.
                    if (currentVersionCode < serverVersionCode) {
                        SPUtil.setUpdateInfo(QDApplication.getContext(), info)
                        // Only alertUpdate 1 queues the dialog now; otherwise the info is just
                        // kept in SP.
                        if (info.alertUpdate == 1) {
                            addDialogEvent(DialogType.UpdateDialog(info))
                        }
                    } else {
                        SPUtil.setUpdateInfo(QDApplication.getContext(), null)
                    }
                } else {
                    SPUtil.setUpdateInfo(QDApplication.getContext(), null)
                }
            }.onFailure { error ->
                error.printStackTrace()
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取升班升级信息">
    fun getUpClassInfo() {
        request {
            userCase.getUpClassInfo().onSuccess { data ->
                val upgradesInfo = data?.userVipGroupUpgradesInfo
                // Any isUpgrades value other than 1 queues the dialog.
                if (upgradesInfo != null && upgradesInfo.isUpgrades != 1) {
                    addDialogEvent(DialogType.UpClassDialog(upgradesInfo))
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="学校班级">
    fun getParentClassInfo() {
        request {
            userCase.getParentClassInfo().onSuccess { success ->
                getHomeDataState().value.ipVideoBean?.let { bean ->
                    addDialogEvent(DialogType.IpVideoDialog(
                        storyName = bean.storyName, addressUrl = bean.addressUrl, scover = bean.scover
                    ))
                }
                // The result is a string; anything but exactly "true" takes the expired path.
                if ("true" == success) {
                    // isSchoolVersion is cleared here only when an event banner exists.
                    _bannerState.value.eventBanner?.let {
                        _bannerState.update { it.copy(isSchoolVersion = false) }
                    }
                    getParentClassList()
                } else {
                    _bannerState.update { it.copy(isSchoolVersion = false) }
                    addDialogEvent(DialogType.VipExpiredDialog(message = ""))
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

}
