/*
 * Shows a grid of DrTianVideo items supplied by DrTianViewModel and opens
 * DrTianVideoPlayerActivity for the item that is tapped. onCreate sets the adapter on the list,
 * starts observing tianDoctorClassList and only then calls getTianDoctorClass, so the observer is
 * already attached when data arrives. Each non-null list that is emitted replaces all of the
 * adapter's items. The inner adapter gets a click callback that leads back to
 * startDrTianVideoPlayActivity, which sends the video as the "video_data" extra.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.res.DrTianVideo
import com.pelralia.melmenex.viewmodel.DrTianViewModel

import java.util.Locale

class DoctorCourseActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var viewModel: DrTianViewModel
    private lateinit var adapter: DrTianAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_tian_course)

        // This makes the status bar translucent and switches it to light mode, which gives dark
        // icons suited to a light background.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        recyclerView = findViewById(R.id.course_list)
        btnBack = findViewById(R.id.btn_back)
        tvTitle = findViewById(R.id.tv_title)

        btnBack.setOnClickListener {
            finish()
        }

        // 3. 设置 Grid 布局，平板每行4个，手机每行3个
        if (QMUIDeviceHelper.isTablet(this)) {
            recyclerView.layoutManager = GridLayoutManager(this, 4)
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 3)
        }

        // 4. Adapter 初始化
        adapter = DrTianAdapter { video ->
            startDrTianVideoPlayActivity(video)
        }
        recyclerView.adapter = adapter

        // 5. ViewModel
        viewModel = ViewModelProvider(this)[DrTianViewModel::class.java]
        // The observer is tied to this activity's lifecycle. A null list is ignored, so the
        // current items stay in place.
        viewModel.tianDoctorClassList.observe(this) { list ->
            if (list != null) adapter.setData(list)
        }

        // 6. 拉取数据
        viewModel.getTianDoctorClass()
    }

    private fun startDrTianVideoPlayActivity(video: DrTianVideo) {
        val intent = Intent(this, DrTianVideoPlayerActivity::class.java)
        // This putExtra overload compiles only because DrTianVideo is Parcelable or Serializable.
        intent.putExtra("video_data", video)
        startActivity(intent)
    }

    inner class DrTianAdapter(
        private val onItemClick: (DrTianVideo) -> Unit
    ) : RecyclerView.Adapter<DrTianAdapter.ViewHolder>() {

        /**
         * The list starts empty, so the grid is blank until setData runs.
         */
        private var items: List<DrTianVideo> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_doctor_tian_course, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val video = items[position]

            // 加载封面
            Glide.with(this@DoctorCourseActivity)
                .load(video.cover)
                .into(holder.ivCover)


            // videoTime is treated as whole seconds. For example, 3725 gives 1 hour, 2 minutes and
            // 5 seconds, shown as 01:02:05. Hours are not wrapped at 24.
            val duration = video.videoTime
            val hours = duration / 3600
            val minutes = (duration % 3600) / 60
            val seconds = duration % 60

            // Locale.US keeps the digits ASCII whatever the device locale is.
            val formattedTime =  String.format(
                Locale.US,
                "%02d:%02d:%02d",   // hh:mm:ss
                hours,
                minutes,
                seconds
            )
            // 设置时长 tvDuration
            holder.tvDuration.text = formattedTime

            // 点击事件
            holder.cardView.setOnClickListener {
                // Each bind sets a new listener that captures the current video, so a recycled
                // holder never opens the item it showed before.
                onItemClick(video)
            }
        }

        override fun getItemCount(): Int = items.size

        fun setData(newList: List<DrTianVideo>) {
            items = newList
            // No per-item difference is computed, so every visible row is bound again.
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cardView: CardView = itemView.findViewById(R.id.cardView)
            val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
            val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
            val infoOverlay: ConstraintLayout = itemView.findViewById(R.id.info_overlay)
        }
    }
}
