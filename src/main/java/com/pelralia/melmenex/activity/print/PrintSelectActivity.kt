/*
 * Shows a print selection screen with a fixed title, a back button and two entries. One entry
 * opens RecordsActivity with a type label and the fromPrint flag. The other opens
 * PrintMaterialActivity. Each entry logs its click to two analytics channels before navigating.
 */
package com.pelralia.melmenex.activity.print

import android.content.Context
import android.content.Intent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.RecordsActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityPrintSelectBinding
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.viewmodel.PrintMaterialViewModel

class PrintSelectActivity : SqBindActivity<ActivityPrintSelectBinding,PrintMaterialViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_print_select

    /**
     * Runs as the base class setup hook; the title is set before the click listeners are attached.
     */
    override fun initData() {
        initViews()
        initListeners()
    }

    private fun initViews() {
        mBinding.tvTitle.text = "VIP打印服务"
    }

    private fun initListeners() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.ivMyWorksIcon.setOnClickListener {
            // The same click goes to AnalyticsManager under a path-style key and to MobConstants
            // under an event name.
            AnalyticsManager.pushWithDefault(this, "logs/print/squarePrintClickMyWorks")
            MobConstants.pushWithDefault(this,"Changprint_ClickPrintMyWork")
            val intent = Intent(this,RecordsActivity::class.java)
            intent.putExtra("type","我的作品")
            intent.putExtra("fromPrint", true)
            startActivity(intent)
        }

        mBinding.ivEntry.setOnClickListener {
            AnalyticsManager.pushWithDefault(this, "logs/print/squarePrintClickLorraRex")
            MobConstants.pushWithDefault(this,"Changprint_ClickPrintChangprint")

            PrintMaterialActivity.start(this)
        }

    }

    companion object {
        /**
         * isVip defaults to false and travels as a Boolean Intent extra under the key isVip.
         */
        fun start(context: Context, isVip: Boolean = false) {
            context.startActivity(
                Intent(context, PrintSelectActivity::class.java)
                    .putExtra("isVip", isVip)
            )
        }
    }
}
