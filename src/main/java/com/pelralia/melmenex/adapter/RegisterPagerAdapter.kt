/*
 * Supplies the three registration pages to a ViewPager2 and picks the third page by the isNature
 * flag fixed at construction. Positions 0 and 1 build the same fragments in both flows and pass
 * the flag on. Position 2 is RegisterGradeFragment for the nature flow and RegisterStep3Fragment
 * otherwise. getFragmentType reports the same choice as a TYPE_ constant, so callers can tell
 * which page sits at a position without touching fragments.
 */
package com.pelralia.melmenex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelralia.melmenex.Fragment.login.RegisterGradeFragment
import com.pelralia.melmenex.Fragment.login.RegisterStep1Fragment
import com.pelralia.melmenex.Fragment.login.RegisterStep2Fragment
import com.pelralia.melmenex.Fragment.login.RegisterStep3Fragment

/**
 * Register ViewPager2的适配器
 *
 * 用于管理Register页面的各个阶段Fragment
 * 根据是否自然人流程调整第三个页面
 */
class RegisterPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val isNature: Boolean
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * TYPE_STEP3 and TYPE_GRADE both stand for position 2, so one adapter only ever reports one of
     * them.
     */
    companion object {
        // 页面类型常量
        const val TYPE_STEP1 = 0
        const val TYPE_STEP2 = 1
        const val TYPE_STEP3 = 2
        const val TYPE_GRADE = 3
    }

    /**
     * Must stay in step with createFragment and getFragmentType, which throw
     * IllegalArgumentException for any position outside 0 to 2.
     */
    override fun getItemCount(): Int {
        // 自然人和法人都是3个页面
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RegisterStep1Fragment.newInstance(isNature)
            1 -> RegisterStep2Fragment.newInstance(isNature)
            2 -> {
                // 自然人流程显示年级选择页面
                if (isNature) {
                    RegisterGradeFragment.newInstance()
                } else {
                    RegisterStep3Fragment.newInstance(false)
                }
            }
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * 获取指定位置的页面类型
     */
    fun getFragmentType(position: Int): Int {
        return when (position) {
            0 -> TYPE_STEP1
            1 -> TYPE_STEP2

            2 -> if (isNature) TYPE_GRADE else TYPE_STEP3
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * 判断是否是自然人流程
     */
    fun isNatureFlow(): Boolean = isNature
}
