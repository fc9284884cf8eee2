/*
 * Shows an article's three reading stages and lets the user open each stage's screen. The article
 * id comes from the launching intent, and each onResume asks the view model for the article detail
 * again. Each successful result fills in the cover, title and word count, decides whether the
 * report entry is shown, gives each stage its status and redraws the progress line. Taps on a
 * stage are allowed or ignored based on the level in the last detail result, which is kept in
 * readDetailBean.
 */
package com.pelralia.knowledge.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.lorrarex.lib_wenchang.utils.getDp
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.FinishEvent
import com.pelralia.knowledge.databinding.ActivityReadLevelBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.isPad
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.ReadDetailBean
import com.dranerio.home.bean.ReadLevelBean
import com.dranerio.home.bean.RefreshHomeEvent

class ReadLevelActivity : ZKBaseActivity<ActivityReadLevelBinding, HomeViewModel>() {

    //文章id
    private var aid = 0
    /**
     * Holds the most recent detail result; it stays null until the first success, so taps on the
     * gated stages do nothing before then.
     */
    private var readDetailBean: ReadDetailBean? = null
    /**
     * Kept so the success handler can push updated models into the list; the safe call there does
     * nothing if the adapter has not been set up yet.
     */
    private var setup: BindingAdapter? = null

    //layout布局
    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_read_level

    //id
    override fun initVariableId() = BR.viewModel

    override fun initData() {
        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setDarkMode(this)
        ZKStatusBarUtil.setPaddingTop(this, binding.titleBar)

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        // Stage titles double as click keys further down, so they must match the strings in the
        // click handler exactly.
        val list = mutableListOf<ReadLevelBean>()
        list.add(ReadLevelBean(R.drawable.icon_level_normal_1,R.drawable.icon_level_select_1, "读一读"))
        list.add(ReadLevelBean(R.drawable.icon_level_normal_2,R.drawable.icon_level_select_2,  "想一想"))
        list.add(ReadLevelBean(R.drawable.icon_level_normal_3,R.drawable.icon_level_select_3,  "说一说"))

        // A missing extra leaves the id at 0, which is still sent in the detail request and passed
        // on to child screens.
        aid = intent.getIntExtra("aid", 0)

        // On a pad the cover frame gets a fixed size of getDp(426) by getDp(319); other devices
        // keep the size from the layout.
        if (isPad()) {
            val layoutParams = binding.flCover.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = getDp(426)
            layoutParams.height = getDp(319)
            binding.flCover.layoutParams = layoutParams
        }

        //读一读详情观察
        observeState(viewModel.articleDetailData) {
            onSuccess {
                readDetailBean = it
                //封面
                val ivCover = binding.ivCover
                val loader = Coil.imageLoader(ivCover.context)
                val request = ImageRequest.Builder(ivCover.context)
                    .transformations(ZKColiRoundCornersTransform(30, 0))
                    .data(it.cover)
                    .target(ivCover)
                    .build()
                loader.enqueue(request)
                //标题
                binding.tvTitle.text = it.title
                //标题
                findViewById<TextView>(R.id.title).text = it.title
                //字数
                binding.tvWordNumber.text = "${it.wordNum}个字"
                //查看报告
                binding.flReport.setVisible(it.readReportId != -1)

                //等级
                for (index in 0..2) {
                    // The three stages share one level: the stage at index equal to level is
                    // current (1), earlier stages are done (2), and later ones are not reached
                    // (0). For example, level 1 gives statuses 2, 1, 0, and level 3 marks all
                    // three as 2.
                    list[index].itemStatus = when {
                        index == it.level -> 1
                        index < it.level -> 2
                        else -> 0
                    }
                }

                // The same list instance is mutated and handed back in, so the rows pick up the
                // new statuses on each result.
                setup?.models = list

                //设置line进度
                setLineProgress(it.level)

                // The click listener is set again on each success, so it always uses the latest
                // readId; aid comes from the activity field.
                binding.flReport.singleClick { view ->
                    startActivity(Intent(this@ReadLevelActivity,ReadReportActivity::class.java)
                                      .putExtra("aid",aid)
                                      .putExtra("readId",it.readId)
                    )
                }
            }
        }

        // Any FinishEvent posted while this screen is alive closes it.
        LiveEventBus.get(FinishEvent::class.java)
            .observe(this) {
                finish()
            }

        setup = binding.mRv.linear().setup {
            addType<ReadLevelBean>(R.layout.item_read_level)

            onBind {
                val clItem = findView<ConstraintLayout>(R.id.clItem)
                val tvRead = findView<TextView>(R.id.tvRead)
                val ivStar = findView<ImageView>(R.id.ivStar)
                val iv = findView<ImageView>(R.id.ivLeftIcon)

                tvRead.text = getModel<ReadLevelBean>().title

                // Status 2 uses the stage's own selected icon, status 1 uses a shared yellow icon
                // and background, and any other value falls back to the stage's normal icon with
                // dark text.
                when (getModel<ReadLevelBean>().itemStatus) {
                    2 -> {
                        clItem.setBackgroundResource(R.drawable.shape_read_level_item_select)
                        iv.setImageResource(getModel<ReadLevelBean>().leftIconSelect)
                        tvRead.setTextColor(ContextCompat.getColor(this@ReadLevelActivity,R.color.white))
                        ivStar.setImageResource(R.drawable.icon_level_star_select)
                    }
                    1 -> {
                        clItem.setBackgroundResource(R.drawable.shape_read_level_item_yellow)
                        iv.setImageResource(R.drawable.icon_level_normal_yellow)
                        tvRead.setTextColor(ContextCompat.getColor(this@ReadLevelActivity,R.color.white))
                        ivStar.setImageResource(R.drawable.icon_level_star_yellow)
                    }
                    else -> {
                        clItem.setBackgroundResource(R.drawable.shape_read_level_item)
                        iv.setImageResource(getModel<ReadLevelBean>().leftIconNormal)
                        tvRead.setTextColor(ContextCompat.getColor(this@ReadLevelActivity,R.color.color_FF293A42))
                        ivStar.setImageResource(R.drawable.icon_level_star_normal)
                    }
                }

                clItem.singleClick {
                    // Dispatch is by title text, not position. Reading is always open; the other
                    // two stages open only once the loaded level reaches 1 or 2 respectively, and
                    // below that the tap is silently ignored.
                    when(getModel<ReadLevelBean>().title) {
                        "读一读" -> {
                            startActivity(Intent(this@ReadLevelActivity, ReadDetailActivity::class.java)
                                              .putExtra("aid", aid))
                        }
                        "想一想" -> {
                            if (readDetailBean != null && readDetailBean!!.level >= 1) {
                                startActivity(Intent(this@ReadLevelActivity, QuestionActivity::class.java)
                                                  .putExtra("aid", aid))
                            }
                        }

                        "说一说" -> {
                            if (readDetailBean != null && readDetailBean!!.level >= 2) {
                                startActivity(Intent(this@ReadLevelActivity, TalkActivity::class.java)
                                                  .putExtra("aid", aid))
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws the three-point progress line for a level. Only 1, 2 and 3 are handled; any other
     * level, including 0, leaves the images as they were. At level 2, for example, the first point
     * and line are selected, the second point uses the center image, and the rest stay normal.
     */
    private fun setLineProgress(level: Int) {
        when(level) {
            1 -> {
                binding.run {
                    ivPoint1.setImageResource(R.drawable.icon_level_point_select)
                    ivLine1.setImageResource(R.drawable.icon_level_line_normal)
                    ivPoint2.setImageResource(R.drawable.icon_level_point_normal)
                    ivLine2.setImageResource(R.drawable.icon_level_line_normal)
                    ivPoint3.setImageResource(R.drawable.icon_level_point_normal)
                }
            }
            2 -> {
                binding.run {
                    ivPoint1.setImageResource(R.drawable.icon_level_point_select)
                    ivLine1.setImageResource(R.drawable.icon_level_line_select)
                    ivPoint2.setImageResource(R.drawable.icon_level_point_center)
                    ivLine2.setImageResource(R.drawable.icon_level_line_normal)
                    ivPoint3.setImageResource(R.drawable.icon_level_point_normal)
                }
            }
            3 -> {
                binding.run {
                    ivPoint1.setImageResource(R.drawable.icon_level_point_select)
                    ivLine1.setImageResource(R.drawable.icon_level_line_select)
                    ivPoint2.setImageResource(R.drawable.icon_level_point_select)
                    ivLine2.setImageResource(R.drawable.icon_level_line_select)
                    ivPoint3.setImageResource(R.drawable.icon_level_point_select)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means the stages and progress line update when the user comes
        // back from a stage screen.
        viewModel.getArticleDetail(aid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells listeners of RefreshHomeEvent to reload, every time this screen is destroyed,
        // whatever the user did here.
        LiveEventBus.get(RefreshHomeEvent::class.java).post(RefreshHomeEvent())
    }
}
