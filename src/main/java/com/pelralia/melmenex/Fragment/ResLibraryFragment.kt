/*
 * Builds a five-page library screen: a TabLayout is wired to a ViewPager2 of child fragments, and
 * the tab labels are replaced by custom views that are restyled when selected. initView runs after
 * the view is created and builds the pager first. Only when the debug flag read through SPManager
 * is set does it show a search row, which opens StoryIndexActivity for a typed numeric ID.
 * isInitialized makes the tab wiring run once per view, and onDestroyView clears it so a recreated
 * view is wired again.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife

import cn.drarolix.common.sp.SPManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.adapter.MyFragmentStateAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.view.CustomToast

/**
 * @PackageName: com.pelralia.melmenex.Fragment
 */
class ResLibraryFragment : BaseFragment() {

    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: ImageView

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewPager2)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    @BindView(R.id.ll_search)
    lateinit var llsearch: View

    /**
     * True once the current view's tabs have custom views and a selection listener, so a second
     * mediator or listener is never attached to the same view.
     */
    private var isInitialized = false
    private val fragments = ArrayList<Fragment>()
    /**
     * Labels by tab position; the mediator falls back to "Tab" past the end of this list, while
     * the custom tab views index it directly.
     */
    private val tabTitles = listOf("绘本乐园", "说文解字", "读经", "趣味诗词", "名著连载")


    override fun onCreateView(): View {
        // Inflated with a null parent, so the root's layout params are not applied; the
        // ButterKnife bind that follows fills the @BindView fields above.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_res_library, null)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next view created for this fragment gets its own mediator, custom tabs
        // and listener, because the old ones belonged to the destroyed views.
        isInitialized = false
    }

    private fun initView() {
        setTabLayoutAndViewPager()

        //调试模式
        if (SPManager.getArticleDebug(context)) {
            llsearch.visible()
            // Empty input shows a toast and stops; otherwise the text is parsed as an integer
            // picture book ID.
            btnConfirm.setOnClickListener {
                val id = etSearch?.text?.toString()
                if(TextUtils.isEmpty(id)){
                    CustomToast.showToast(context,"请输入绘本ID",2000)
                    return@setOnClickListener
                }
                // A non-numeric entry makes toInt throw NumberFormatException, which the empty
                // catch swallows, so no screen opens.
                try {
                    val intent = Intent(context, StoryIndexActivity::class.java)
                    val bundle = Bundle()
                    // Extras passed to StoryIndexActivity: the parsed integer ID, more set to
                    // false, readFrom set to "6" and isFromPictureBook set to true.
                    bundle.putSerializable("id", id!!.toInt())
                    bundle.putSerializable("more", false)
                    bundle.putSerializable("like", "")
                    bundle.putString("readFrom", "6")
                    bundle.putSerializable("isFromPictureBook", true)
                    intent.putExtras(bundle)
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        } else {
            llsearch.gone()
        }
    }


    /**
     * Each call rebuilds the five fragments and sets a new adapter. The tab wiring below runs only
     * while isInitialized is false.
     */
    private fun setTabLayoutAndViewPager() {

        fragments.clear()
        fragments.add(PictureTypeFragment.newInstance("绘本乐园"))
        fragments.add(VideoTypeFragment.newInstance("说文解字"))
        fragments.add(AlbumFragment.newInstance("国学经典"))
        fragments.add(PoemFragment.newInstance("趣味诗词"))
        fragments.add(AlbumFragment.newInstance("名著连载"))

        //  ViewPager2 适配器
        val adapter = MyFragmentStateAdapter(this, fragments)
        viewPager.adapter = adapter
        // Swiping is disabled, so the page changes only when a tab is selected.
        viewPager.isUserInputEnabled = false

        // 关闭 ViewPager2 的状态保存
        viewPager.isSaveEnabled = false


        if (!isInitialized) {
            // 绑定 TabLayout 和 ViewPager
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles.getOrNull(position) ?: "Tab"
            }.attach()

            //设置前3个Tab只有文字
            for (i in 0 until 3) {
                // attach() has already created one tab per adapter page, so getTabAt returns null
                // only when there are fewer pages than this index.
                val tabAt = tabLayout.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = getTabViewNoImage(i)
                }
            }

            //设置第一个 Tab 为选中状态
            val tab = tabLayout.getTabAt(0)
            // attach() selects tab 0 before the listener below is added, so the selected style has
            // to be applied here by hand.
            val customView = tab?.customView
            val tv = customView?.findViewById<TextView>(R.id.tv)
            // Falls back to the application context when the fragment currently has no context;
            // the listener below does the same.
            tv?.setTextColor(ContextCompat.getColor(context ?: QDApplication.getContext(), R.color.color_39ADF3))
            tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            tv?.setTypeface(null, Typeface.BOLD) // 设置为加粗


            //设置后两个有图片
            for (i in 3 until tabLayout.tabCount) {
                // Tabs from index 3 to the last one get the layout with an image; with five pages,
                // these are indices 3 and 4.
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = getTabViewHaveImage(i)
                }
            }


            //添加Tab切换监听
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // An unselected tab goes back to 15sp in color_4D4D4D and stays bold, so only its
                // size and colour change.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val customView = tab.customView
                    val tv = customView?.findViewById<TextView>(R.id.tv)
                    tv?.setTextColor(ContextCompat.getColor(context ?: QDApplication.getContext(), R.color.color_4D4D4D))
                    tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tv?.setTypeface(null, Typeface.BOLD) // 设置为加粗
                }

                // A selected tab grows to 18sp in color_39ADF3. Both handlers change only the
                // custom view's tv, so a tab without a custom view is left unstyled.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val customView = tab.customView
                    val tv = customView?.findViewById<TextView>(R.id.tv)
                    tv?.setTextColor(ContextCompat.getColor(context ?: QDApplication.getContext(), R.color.color_39ADF3))
                    tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                    tv?.setTypeface(null, Typeface.BOLD) // 设置为加粗
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            isInitialized = true
        }


    }

    /**
     * Inflates the tab layout used for tabs with an image and sets only its text from tabTitles.
     */
    private fun getTabViewHaveImage(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_have_image, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        tv.text = tabTitles[position]

        return view
    }

    /**
     * Text-only counterpart used for tabs 0 to 2; indexing tabTitles throws if position is outside
     * the list.
     */
    private fun getTabViewNoImage(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_no_image, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        tv.text = tabTitles[position]

        return view
    }


    /**
     * Left empty because all setup happens in initView, which onViewCreated calls.
     */
    override fun loadData() {
    }
}
