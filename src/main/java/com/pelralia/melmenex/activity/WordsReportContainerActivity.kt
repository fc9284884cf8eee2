/*
 * Shows one of three words-report fragments in a single container, chosen from boolean intent
 * extras. start writes the three flags with keys from the companion object. initData reads them
 * back, plus a fourth, isNatureRegister, and every missing flag counts as false. Because start
 * never sets isNatureRegister, any launch through start has that flag false.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelralia.melmenex.Fragment.test.NewRegisterWordsReportFragment
import com.pelralia.melmenex.Fragment.test.NormalWordsReportFragment
import com.pelralia.melmenex.Fragment.test.RegisterWordsReportFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityWordsReportContainerBinding
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel

class WordsReportContainerActivity : SqBindActivity<ActivityWordsReportContainerBinding, GrowRecordViewModel>() {

    override fun getLayoutId() = R.layout.activity_words_report_container

    override fun initObserver() {}

    override fun initData() {
        val isHighLevel = intent.getBooleanExtra(KEY_IS_HIGH_LEVEL, false)
        val fromRegister = intent.getBooleanExtra(KEY_FROM_REGISTER, false)
        val requireWatchVideo = intent.getBooleanExtra(KEY_REQUIRE_WATCH_VIDEO, false)
        val isNatureRegister = intent.getBooleanExtra("isNatureRegister", false)

        // The first matching branch wins. fromRegister and isNatureRegister together pick the new
        // register fragment with a fixed label. fromRegister alone picks the register fragment.
        // Anything else, for example fromRegister false with isNatureRegister true, picks the
        // normal fragment.
        val fragment: Fragment = when {
            fromRegister && isNatureRegister -> NewRegisterWordsReportFragment.newInstance(isHighLevel, requireWatchVideo, "自然流规划落地页")
            fromRegister -> RegisterWordsReportFragment.newInstance(isHighLevel, requireWatchVideo)
            else -> NormalWordsReportFragment.newInstance(isHighLevel, requireWatchVideo)
        }

        // replace removes any fragment already in fragmentContainer before adding the chosen one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    companion object {
        private const val KEY_IS_HIGH_LEVEL = "isHighLevel"
        private const val KEY_FROM_REGISTER = "fromRegister"
        private const val KEY_REQUIRE_WATCH_VIDEO = "requireWatchVideo"

        /**
         * Every flag defaults to false, so start(context) opens the normal report.
         */
        fun start(context: Context, isHighLevel: Boolean = false, fromRegister: Boolean = false, requireWatchVideo : Boolean = false) {
            val intent = Intent(context, WordsReportContainerActivity::class.java)
            intent.putExtra(KEY_IS_HIGH_LEVEL, isHighLevel)
            intent.putExtra(KEY_FROM_REGISTER, fromRegister)
            intent.putExtra(KEY_REQUIRE_WATCH_VIDEO, requireWatchVideo)
            context.startActivity(intent)
        }
    }
}
