/*
 * Hosts a single achievement fragment behind a transparent, dark-mode status bar. initData makes
 * sure one fragment under a fixed tag sits in the container.
 */
package com.pelralia.knowledge.ui.activity

import android.os.Bundle

import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityAchievemenBinding
import com.pelralia.knowledge.ui.fragment.AchievementFragment
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel

class AchievemenActivity : ZKBaseActivity<ActivityAchievemenBinding, HomeViewModel>() {
    /**
     * The same tag is used to add and to look up the fragment, so both uses must match.
     */
    private val FRAGMENT_TAG = "KNOWLEDGE_ACHIEVEMENT_FRAGMENT"
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_achievemen

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setDarkMode(this)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // After the activity is recreated, the fragment manager restores the earlier fragment
        // under this tag, and reusing it avoids adding a second copy.
        var currentFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? AchievementFragment

        // Reuse the existing fragment if present, otherwise add a new one
        if (currentFragment != null) {
            transaction.show(currentFragment)
        } else {
            currentFragment = AchievementFragment.newInstance(null)
            transaction.replace(R.id.fragmentContainer, currentFragment, FRAGMENT_TAG)
        }
        // commit runs asynchronously, so the fragment is not yet attached when initData returns.
        transaction.commit()
    }
}
