/*
 * Runs a face verification for the user id passed in the intent, in three steps: an apply request
 * sent with the SDK's meta infos, the SDK face capture for the returned certify id, then a server
 * query for the result. The view model reports each step through certifyIdLiveData and
 * faceVerifyLiveData, whose observers start the next step or end the flow. The latest apply result
 * is kept so that a failure can report the remaining attempts. Success, failure and request errors
 * each show a message and close the activity.
 */
package com.pelralia.melmenex.activity.account

import android.util.Log
import android.widget.Toast

import cn.drarolix.httpframe.AppException

import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.FaceApplyModel
import com.pelralia.melmenex.databinding.ActivityFaceVerifyBinding
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.AccountSafetyViewModel

class FaceVerifyActivity : SqBindActivity<ActivityFaceVerifyBinding, AccountSafetyViewModel>() {
    /**
     * Set from each certifyIdLiveData value and read by showVerifyFailed; while it is still null,
     * showVerifyFailed returns without a message and without finishing.
     */
    private var currentFaceVerifyModel: FaceApplyModel? = null
    /**
     * -1 marks a missing extra: initData stops before any request, and the verify callback later
     * reuses the stored id.
     */
    private var userId = -1
    override fun getLayoutId(): Int = R.layout.activity_face_verify

    override fun initData() {
        userId = intent.getIntExtra("userId", -1)
        if (userId == -1) {
            Toast.makeText(applicationContext, "无效的用户信息", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        requestFaceVerify(userId)
    }

    override fun initObserver() {
        // A remainingCount of 0 ends the flow here, before the camera opens; any other count, such
        // as 3, goes on to startFace with this model.
        mViewModel.certifyIdLiveData.observe(this) {
            currentFaceVerifyModel = it
            if (it.remainingCount == 0) {
                tips("验证次数已达上限，请于10分钟后再重试")
                finish()
                return@observe
            }
            startFace(it)
        }

        mViewModel.faceVerifyLiveData.observe(this) {
            // Only the exact string "2" counts as success; any other value goes to
            // showVerifyFailed.
            if (it == "2") {
                Toast.makeText(applicationContext, "认证成功，请重新登录", Toast.LENGTH_LONG).show()
                finish()
            } else {
                showVerifyFailed()
            }
        }
    }

    private fun requestFaceVerify(userid: Int) {
        // The SDK is installed before its meta infos are read, and those infos are sent with the
        // apply request.
        ZIMFacade.install(this)
        val metaInfos = ZIMFacade.getMetaInfos(this)
        // The lambda handles only a failed request, by showing the error and closing; a successful
        // apply arrives through the certifyIdLiveData observer.
        mViewModel.applyFaceVerify(userid, metaInfos) {
            showError(it)
            finish()
        }
    }

    private fun startFace(model: FaceApplyModel) {
        // Extra SDK options are passed to verify as string pairs, so even the duration is given as
        // text.
        val extParams = hashMapOf(
            "params_key_need_face_notice" to "true",
            "params_key_need_permission_toast" to "true",
            "params_key_need_permission_toast_duration" to "2000",
        )
        val create = ZIMFacadeBuilder.create(this)
        // 自定义文案与界面样式
        val setCustomTxtConfig = create.setCustomTxtConfig(0, getUiTxt(model.name))
        val setCustomUIConfig = create.setCustomUIConfig(2, "face_ui_js.json")
        // The text config comes from getUiTxt with the user's name; both config calls' return
        // values are only logged, so a rejected config does not stop verification.
        Log.e("认证", "error = $setCustomTxtConfig")
        Log.e("认证", "error 2 = $setCustomUIConfig")
        // The callback's own argument is never read: whatever the capture outcome, the server is
        // asked for the result of this certifyId, and the lambda always returns true.
        create.verify(model.certifyId, true, extParams) {
            mViewModel.getFaceVerifyResult(userId, model.certifyId) {
                showError(it)
                finish()
            }
            true
        }
    }

    /**
     * Posts to the UI thread so that callers need not be on it; an AppException shows its own
     * message, and any other throwable shows a fixed network-error text, both through the
     * application context.
     */
    fun showError(throwable: Throwable) {
        Log.e("认证", "认证失败 $throwable")
        runOnUiThread {
            if (throwable is AppException) {
                Toast.makeText(QDApplication.getContext(), throwable.message, Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(QDApplication.getContext(), "网络异常，请稍后重试", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun showVerifyFailed() {
        // The remaining count still includes the attempt just used, so remainingCount 3 tells the
        // user 2 chances remain, while 1 shows the wait message instead.
        val currentFaceVerify = currentFaceVerifyModel ?: return
        if (currentFaceVerify.remainingCount > 1) {
            tips("验证失败，您还有"+(currentFaceVerify.remainingCount - 1)+"次验证机会")
        } else {
            tips("验证失败，请于10分钟后再重试")
        }
        finish()
    }

    /**
     * Builds the SDK text config as JSON; the name goes into verifyNotice unchanged, and the raw
     * string keeps its indentation and surrounding newlines.
     */
    private fun getUiTxt(name: String): String {
        return """
           {
             "guideConfig": {
               "titleText": "刷脸认证",
               "agrtTopTipsText": "请先勾选协议",
               "agrtAgreeText": "同意",
               "agrtText": "《认证服务协议》",
               "agrtBotTipsText": "同意认证后，将获取您的摄像头权限用于人脸识别验证身份",
               "startBtnText": "开始认证",
               "elderBtnText": "长辈模式认证",
               "exitBtnText": "暂不认证",
               "authPermissionSDKName": "实人认证",
               "authPermissionAPPName": "阿里云实人认证",
               "authPermissionCamera": "相机",
               "authPermissionAudio": "录音",
               "authPermissionScreenEvidence": "录屏",
               "authPermissionToastTitle": "",
               "authPermissionToastMsg": "",
               "dialogExitTitle": "确定退出吗?",
               "dialogExitMsg": "露个脸就能通过",
               "dialogExitConfirm": "确定",
               "dialogExitCancel": "取消",
               "dialogPermissionFailedTitle": "认证失败",
               "dialogPermissionFailedMsg": "请确认相关权限已开启后再次发起",
               "dialogPermissionFailedConfirm": "确认",
               "dialogNetworkFailedTitle": "网络不给力",
               "dialogNetworkFailedMsg": "请检查网络",
               "dialogNetworkFailedConfirm": "确定",
               "dialogSupportFailedTitle": "当前系统不支持刷脸",
               "dialogSupportFailedMsg": "刷脸仅在高版本及以上系统可用",
               "dialogSupportFailedConfirm": "确定"
             },
             "faceConfig": {
               "faceNotFound": "没有检测到脸",
               "faceTooFar": "靠近一点",
               "faceTooClose": "离远一点",
               "faceNotIn": "把脸移入圈内",
               "badPitch": "请正对手机",
               "badYaw": "请正对手机",
               "faceTooMore": "请保持单人操作",
               "faceIsMoving": "再清晰一点",
               "faceBrightless": "脸部亮一点",
               "faceBadQuality": "请露出正脸",
               "eyesOnScreen": "请注视屏幕",
               "blink": "眨眨眼",
               "leftYaw": "向左摇头",
               "rightYaw": "向右摇头",
               "stackTime": "请保持不动",
               "isBlur": "再清晰一点",
               "hasHat" : "请摘掉帽子",
               "faceOcclusion" : "请移除遮挡",
               "faceInitTxt": "请正对屏幕",
               "faceTitleBlink": "拿起手机，眨眨眼",
               "leftYawLiveness": "拿起手机，向左摇头",
               "rightYawLiveness": "拿起手机，向右摇头",
               "photinusCommTips": "请把脸移入圈内保持不动",
               "qualityTitle": "勿遮挡、倾斜、逆光拍摄",
               "processing": "正在处理",
               "dialogTimeOutTitle": "操作超时",
               "dialogTimeOutMsg": "正对手机，更容易成功",
               "dialogTimeOutConfirm": "再试一次",
               "dialogInterruptTitle": "验证中断",
               "dialogInterruptConfirm": "再试一次",
               "dialogInterruptCancel": "退出",
               "dialogTooManyRetriesTitle": "本次操作失败",
               "dialogTooManyRetriesMsg": "刷脸失败次数过多，请稍后再试",
               "dialogTooManyRetriesConfirm": "我知道了",
               "dialogExitTitle": "确定退出吗?",
               "dialogExitMsg": "露个脸就能通过",
               "dialogExitConfirm": "确定",
               "dialogExitCancel": "取消",
               "dialogCamOpenFailedTitle": "摄像头打开异常",
               "dialogCamOpenFailedMsg": "请重启app或手机后再次尝试",
               "dialogCamOpenFailedConfirm": "确定",
               "dialogCamOpenFailedCancel": "取消",
               "dialogArchSysFailedTitle": "当前系统不支持刷脸",
               "dialogArchSysFailedMsg": "刷脸仅在高版本及以上系统可用",
               "dialogArchSysFailedConfirm": "确定",
               "dialogSDKErrTitle": "本次操作失败",
               "dialogSDKErrMsg": "抱歉，系统出错了，请再试一次",
               "dialogSDKErrConfirm": "确定",
               "dialogNetworkFailedTitle": "网络不给力",
               "dialogNetworkFailedMsg": "请检查网络",
               "dialogNetworkFailedConfirm": "确定",
               "verifyNotice": "请确认是账号本人${name} 操作"
             }
           }
       """
    }

}
