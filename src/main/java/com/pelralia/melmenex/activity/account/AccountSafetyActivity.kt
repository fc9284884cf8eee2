/*
 * Shows the name and ID number from the launching intent's "idCard" extra; the back button closes
 * the activity.
 */
package com.pelralia.melmenex.activity.account

import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.IDCardModel
import com.pelralia.melmenex.databinding.ActivityAccountSafetyBinding
import com.pelralia.melmenex.viewmodel.AccountSafetyViewModel

class AccountSafetyActivity : SqBindActivity<ActivityAccountSafetyBinding, AccountSafetyViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_account_safety

    override fun initData() {
        mBinding.ivBack.singleClick { finish() }
        // The cast has no null check, so a missing or differently typed extra throws before any
        // text is set.
        val idCardModel = intent.getSerializableExtra("idCard") as IDCardModel
        mBinding.tvName.text = idCardModel.name
        mBinding.tvCard.text = idCardModel.idCard
    }


}
