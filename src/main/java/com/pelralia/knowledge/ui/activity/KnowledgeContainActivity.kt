/*
 * Hosts a single MainFragment in fragmentContainer behind a transparent status bar with dark
 * icons. initData looks the fragment up by its tag. If the fragment manager already holds one, for
 * example after the activity is recreated, that fragment is shown instead of a second copy being
 * added. Otherwise a new one is created with a null argument and put in with replace.
 */
package com.pelralia.knowledge.ui.activity

import android.os.Bundle

import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityKnowledgeContainBinding
import com.pelralia.knowledge.ui.fragment.MainFragment
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel

class KnowledgeContainActivity :
    ZKBaseActivity<ActivityKnowledgeContainBinding, HomeViewModel>() {

    /**
     * The same tag registers the fragment and finds it again later, which is how a restored
     * instance is matched.
     */
    private val FRAGMENT_TAG = "KNOWLEDGE_MAIN_FRAGMENT"

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_knowledge_contain
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // 状态栏透明并使用深色模式
        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setDarkMode(this)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // 查找是否已存在 MainFragment
        val existingFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? MainFragment

        if (existingFragment == null) {
            // 如果不存在，创建新的 MainFragment 并添加到事务中
            val newFragment = MainFragment.newInstance(null)
            transaction.replace(R.id.fragmentContainer, newFragment, FRAGMENT_TAG)
        } else {
            // 如果已存在，直接显示
            transaction.show(existingFragment)
        }

        // commit schedules the transaction rather than running it at once, so the fragment is
        // attached afterwards on the main thread.
        transaction.commit()
    }
}
