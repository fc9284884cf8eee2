/*
 * Shows TaskInfo rows using item_memoir_task, each with a Glide-loaded icon, a title and a tip.
 * Binding reads the current list by position, and updateTasks replaces that list as a whole.
 */
package com.pelralia.melmenex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.TaskInfo

/**
 * The list defaults to empty, so nothing is shown until updateTasks supplies tasks.
 */
class TaskAdapter(
    private var taskList: List<TaskInfo> = emptyList()
) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_memoir_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = taskList[position]
        val context = holder.itemView.context
        Glide.with(context).load(task.icon).into(holder.ivIcon)
        holder.tvTitle.text = task.title
        // The task's tip, not a time field, fills the view named tvTime.
        holder.tvTime.text = task.tip
    }

    override fun getItemCount(): Int = taskList.size

    fun updateTasks(newTaskList: List<TaskInfo>) {
        this.taskList = newTaskList
        // A full data-set notification rebinds every visible row without diffing, so no change
        // animations run.
        notifyDataSetChanged()
    }

    /**
     * The row's three views are looked up once per inflated row and reused on rebinds.
     */
    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_task_title)
        val tvTime: TextView = itemView.findViewById(R.id.tv_task_time)
    }
}
