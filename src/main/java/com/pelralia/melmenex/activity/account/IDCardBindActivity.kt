/*
 * Collects a name and ID card number for the user id passed in the launching intent and submits
 * them through the view model. Any emission of the verification result either hands off to face
 * verification or shows a re-login tip and closes.
 */
package com.pelralia.melmenex.activity.account

import android.content.Intent
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityIdcardBindBinding
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.AccountSafetyViewModel

class IDCardBindActivity : SqBindActivity<ActivityIdcardBindBinding, AccountSafetyViewModel>() {

    /**
     * -1 marks a missing "userId" extra, and confirm refuses to submit while it stays -1.
     */
    private var userid: Int = -1

    private var needFace: Boolean = false

    override fun getLayoutId() = R.layout.activity_idcard_bind

    override fun initData() {
        userid = intent.getIntExtra("userId", -1)
        needFace = intent.getBooleanExtra("needFace", false)
        mBinding.ivBack.singleClick { finish() }
        mBinding.btnConfirm.singleClick(2000) {
            if (userid == -1) {
                toast("无效的用户信息")
                return@singleClick
            }
            val userName = mBinding.etName.text?.toString().orEmpty().ifEmpty {
                toast("请输入姓名")
                return@singleClick
            }
            val cardNumber = mBinding.etCard.text?.toString().orEmpty().ifEmpty {
                toast("请输入身份证号")
                // Spaces are stripped only after the empty check, so "1101 0119" is sent as
                // "11010119".
                return@singleClick
            }.replace(" ", "")

            mViewModel.verifyIdCardInfo(userid.toString(), userName, cardNumber)
        }
    }

    override fun initObserver() {
        mViewModel.verifyIdCardResult.observe(this) {
            if (needFace) {
                requestFaceVerify()
            } else {
                tips("认证成功，请重新登录")
                finish()
            }
        }
    }

    /**
     * Reuses this activity's launching intent, so its other extras travel along while "userId" is
     * rewritten and the target class is replaced.
     */
    private fun requestFaceVerify() = with(intent) {
        putExtra("userId", userid)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setClass(this@IDCardBindActivity, FaceVerifyActivity::class.java)
        startActivity(this)
        finish()
    }

}
