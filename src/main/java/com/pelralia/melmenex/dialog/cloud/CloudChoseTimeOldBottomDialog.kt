/*
 * Shows a bottom sheet with a collapsible list of six fixed time labels and hands on the label the
 * user taps. The constructor inflates the layout, wires both the header container and the triangle
 * icon to changeVisible, and attaches a TimeAdapter; a tap on a row goes to onTimeSelectedListener
 * and then dismisses the sheet. changeVisible keeps isShow in step with the list, rotating the
 * triangle and sliding and fading the RecyclerView in or out over 300 ms.
 */
package com.pelralia.melmenex.dialog.cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.invisible
import com.pelralia.melmenex.utils.visible

class CloudChoseTimeOldBottomDialog(context: Context) {

    private val dialog = BottomSheetDialog(context)
    private val recyclerView: RecyclerView
    private val device: ImageView
    private val cl: ConstraintLayout

    /**
     * Starts false, so the first toggle expands the list. The list's initial visibility comes from
     * the layout.
     */
    private var isShow = false

    private var onTimeSelectedListener: ((String) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_cloud_old_choice_time, null)
        dialog.setContentView(view)
        recyclerView = view.findViewById(R.id.recycler)
        device = view.findViewById(R.id.ig_triangle)
        cl = view.findViewById(R.id.cl_chose)

        // The container and the icon share one toggle, so either one flips the same isShow state.
        cl.setOnClickListener {
            changeVisible()
        }

        device.setOnClickListener{
            changeVisible()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)

        val times = listOf("周一  18:00", "周二  18:00", "周三  18:00", "周四  18:00", "周五  18:00", "周六  18:00")
        // The adapter gets a lambda instead of the listener itself, so the listener is read at tap
        // time. If it is unset, the tap only dismisses the sheet.
        recyclerView.adapter = TimeAdapter(times) { selectedTime ->
            onTimeSelectedListener?.invoke(selectedTime)
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    private fun changeVisible() {
        if (isShow) {
            isShow = false
            // Collapse: the triangle rotates back, and the list moves up 100 px while fading out.
            // Only when the animation ends is its translation reset to 0 and the list made
            // invisible.
            device.animate().rotation(0f).start()
            recyclerView.animate()
                .translationY(-100f)
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    recyclerView.translationY = 0f
                    recyclerView.invisible()
                }
        } else {
            isShow = true
            // Expand: the list must be visible before its alpha and offset are set, or the fade-in
            // would not be seen.
            device.animate().rotation(180f).start()

            recyclerView.visible()
            // 这步是关键：先设置为初始状态
            recyclerView.alpha = 0f
            recyclerView.translationY = -100f
            // 再执行动画
            recyclerView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }
    /**
     * Binds a fixed list of label strings to rows and sends the tapped row's text to onClick.
     */
    class TimeAdapter(
        private val times: List<String>,
        private val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val timeText: TextView = view.findViewById(R.id.tv_time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_time_chosen, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount() = times.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val time = times[position]
            holder.timeText.text = time
            // The listener is set again on every bind, so a recycled holder always reports the
            // label it currently shows.
            holder.timeText.setOnClickListener {
                onClick(time)
            }
        }
    }
}
