/*
 * Invoice screen with two tabs, not yet invoiced and invoiced, each shown as a fragment in a
 * ViewPager2. Swiping is turned off, so pages change only through the sliding tab bar's selection
 * callback. Each time the screen resumes, the view model is asked to reload the invoice list with
 * a null argument.
 */
package com.pelralia.melmenex.activity

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.community.MyCustomTab
import com.pelralia.melmenex.Fragment.invoice.InvoicedFragment
import com.pelralia.melmenex.Fragment.invoice.UnInvoicedFragment
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityInvoiceListBinding
import com.pelralia.melmenex.viewmodel.InvoiceViewModel

class InvoiceListActivity : SqBindActivity<ActivityInvoiceListBinding, InvoiceViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_list
    }

    override fun initData() {

        // The fragment instances are created once and handed out by position: index 0 is not yet
        // invoiced and index 1 is invoiced.
        val fragments = listOf<BaseFragment>(UnInvoicedFragment(), InvoicedFragment())

        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@InvoiceListActivity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int) : BaseFragment{
            return fragments[position]
        }
    }

        mBinding.topBar.ivBack.singleClick { finish() }
        mBinding.topBar.setTitleName("订单开票")

        // The tab order must match the fragments list, because a tapped tab's position is used
        // directly as the page index. For example, tab 1 selects InvoicedFragment.
        val mTabEntities = arrayListOf<CustomTabEntity>(
            MyCustomTab("未开票", -1),
            MyCustomTab("已开票", -1)
        )
        mBinding.tlSlide.setTabData(mTabEntities)
        mBinding.tlSlide.setIconVisible(false)
        mBinding.tlSlide.setTextOnly(true)
        // With swiping off, the pager cannot drift away from the tab bar, which is never told
        // about page changes.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.tlSlide.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

    }

    /**
     * Reloading here refreshes the list whenever the screen comes back to the foreground, not only
     * on first launch.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getInvoiceList(null)
    }
}
