/*
 * Shows a list of article items passed in as a JSON string under the "TodayPlanBean" extra and
 * lets the user start one of them. initData decodes the list, starts the "today_plan" audio
 * through ExoPlayerManager and binds each item to a RecyclerView row. Tapping a row's start view
 * posts a PlanListEvent and opens ReadLevelActivity with that item's id. The activity then closes
 * itself.
 */
package com.pelralia.knowledge.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityTodayPlanListBinding
import com.pelralia.knowledge.event.PlanListEvent
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.ArticleItem
import android.content.Intent
import coil.Coil
import coil.request.ImageRequest
import com.jeremyliao.liveeventbus.LiveEventBus

class TodayPlanListActivity : ZKBaseActivity<ActivityTodayPlanListBinding, HomeViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_today_plan_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The close button is wired before the extra is read, so it still works when no list was
     * passed.
     */
    override fun initData() {
        binding.imgX.setOnClickListener {
            finish()
        }
        // Without the extra, nothing is decoded, no audio plays and the list stays empty.
        intent.getStringExtra("TodayPlanBean")?.let {
            // A TypeToken keeps the element type, which generic erasure would otherwise hide from
            // Gson.
            val listType = object : TypeToken<ArrayList<ArticleItem>>() {}.type
            val todayPlan: ArrayList<ArticleItem> = Gson().fromJson(it, listType)
            ExoPlayerManager.playOnline(this@TodayPlanListActivity,"today_plan",true)
            val rvTodayPlanList: RecyclerView = binding.rvTodayPlanList
            rvTodayPlanList.linear().setup {
                addType<ArticleItem>(R.layout.item_today_plan)
                // Runs every time a row is bound, so the views are looked up and a new cover
                // request is enqueued on each rebind.
                onBind {
                    val item = getModel<ArticleItem>()
                    val tvTitle = findView<TextView>(R.id.tvTitle)
                    val ivCover = findView<ImageView>(R.id.ivCover)
                    val tvName = findView<TextView>(R.id.tvName)
                    val tvWordNumber = findView<TextView>(R.id.tvWordNumber)
                    val tvStart = findView<TextView>(R.id.tvStart)
                    tvTitle.text = item.levelName
                    // Load the cover with rounded corners through the shared Coil image loader
                    val loader = Coil.imageLoader(ivCover.context)
                    val builder = ImageRequest.Builder(ivCover.context)
                    builder.transformations(ZKColiRoundCornersTransform(14, 0))
                    loader.enqueue(builder.data(item.cover).target(ivCover).build())
                    tvName.text = item.title
                    // For example, a wordNum of 350 is shown as "350个字".
                    tvWordNumber.text = "${item.wordNum}个字"
                    tvStart.singleClick {

                        // The event is posted before ReadLevelActivity is started.
                        LiveEventBus.get<PlanListEvent>(PlanListEvent::class.java)
                            .post(PlanListEvent(item.levelId,item.levelName,item.newContent,item.typeId))
                        startActivity(
                            Intent(
                                this@TodayPlanListActivity, ReadLevelActivity::class.java
                            ).putExtra("aid", item.id)
                        )
                        // Finishing removes this list from the back stack, so going back from the
                        // reading screen does not return here.
                        finish()
                    }
                }
            }.models = todayPlan
        }
    }



}
