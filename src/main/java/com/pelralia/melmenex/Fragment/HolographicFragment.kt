/*
 * Shows per-word click and read counts as dual progress bars on a logarithmic scale, with two tabs
 * that switch the data set. Data comes from the activity-scoped GrowRecordViewModel: initData
 * observes holographicDataLiveData, sets the shared scale MAX_HOLOGRAPHIC_DATA, then hands the
 * list to the adapter, whose onBind reads that scale. The first load requests argument 1, the same
 * as the first tab.
 */
package com.pelralia.melmenex.Fragment

import android.graphics.Typeface

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.HolographicBean
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.isPad
import com.pelralia.melmenex.view.CustomTextProgressBar
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel

import kotlin.math.ln

class HolographicFragment : SQLazyFragment() {
    override fun getLayoutResId(): Int
        = R.layout.fragment_holographic
    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance and
     * LiveData.
     */
    private val mViewModel by activityViewModels<GrowRecordViewModel>()

    @BindView(R.id.rvHolo)
    lateinit var rvHolo: RecyclerView

    @BindView(R.id.holo_tab)
    lateinit var holoTab: SegmentTabLayout

    /**
     * Written in initData before the models are set, so each onBind uses the scale of the list
     * being shown.
     */
    private var MAX_HOLOGRAPHIC_DATA = 0.0

    override fun initView() {
        holoTab.setTabData(arrayOf("已认识", "生字"))
        holoTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The first tab sends 1 and the second sends 0.
                mViewModel.getUserHolographicData(
                    if (position == 0) {
                        1
                    } else {
                        0
                    }
                )
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Loaded once here and reused for every bound row.
        val typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/HarmonyOS_Sans_Condensed_Bold.ttf")
        rvHolo.linear().dividerSpace(if (requireContext().isPad()) 8.dp else 4.dp).setup {
            addType<HolographicBean>(R.layout.item_holo_data_layout)
            onBind {
                val annualEndReportType =
                    getModel<HolographicBean>()
                findView<CustomTextProgressBar>(R.id.textProgress).let {
                    // Percent is ln(count + 1) * 100 / scale; example: max read count 99 gives
                    // scale ln(100) ≈ 4.605, so a click count of 9 gives ln(10) * 100 / 4.605 ≈
                    // 50.
                    it.setForegroundProgress(
                        (ln(
                            (annualEndReportType.totalWordClickCount + 1).toDouble()
                        ) * 100f / MAX_HOLOGRAPHIC_DATA).toFloat()
                    )
                    it.setProgressText(annualEndReportType.totalWordClickCount.toString())
                    it.setBackgroundProgress(
                        (ln(
                            (annualEndReportType.totalWordReadCount + 1).toDouble()
                        ) * 100f / MAX_HOLOGRAPHIC_DATA).toFloat()
                    )
                    it.setBackgroundText(annualEndReportType.totalWordReadCount.toString())
                    it.getTextPaint().typeface = typeface
                    it.invalidate()
                }
            }
        }
        rvHolo.setItemViewCacheSize(10)
        rvHolo.setHasFixedSize(true)

    }

    override fun initData() {
        mViewModel.holographicDataLiveData.observe(this) {
            it?.also { that ->
                if (that.isEmpty()) {
                    // An empty list clears the rows and leaves the scale unchanged.
                    rvHolo.bindingAdapter.setDifferModels(listOf())
                } else {
                    // If every read count is 0, ln(1) is 0 and the scale falls back to 1.0, so all
                    // bars draw at 0 instead of dividing by zero.
                    MAX_HOLOGRAPHIC_DATA =
                        ln(that.maxOf { holo -> holo.totalWordReadCount + 1 }.toDouble()).takeIf { m -> m > 0.0 } ?: 1.0
                    rvHolo.bindingAdapter.setDifferModels(that)
                }
            }
        }
        mViewModel.getUserHolographicData(1)
    }

}
