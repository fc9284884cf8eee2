/*
 * Lays out a task row in a ConstraintLayout: a horizontal ProgressBar pinned to the top across the
 * full width, plus one marker per task. setData clamps and sets the bar's progress, then rebuilds
 * the markers. Every child except the bar is removed, and each task adds a one-pixel anchor, a dog
 * icon centred on the bar and a label below it. A ConstraintSet cloned from the current layout
 * ties each icon and label to its anchor and to the bar. It is applied once at the end, so every
 * view must be added before applyTo.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pelralia.melmenex.R

/**
 * 狗管家任务进度控件：基于 ConstraintLayout 纯代码创建。
 * - 横向 ProgressBar
 * - 动态等分的节点（View 占位）
 * - 每个节点包含狗头图片和任务标题
 */
class DogTaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * completed chooses the finished or unfinished dog icon, and label is shown as-is below the
     * bar.
     */
    data class TaskNode(
        val label: String,
        val completed: Boolean
    )

    private val progressBar: ProgressBar

    init {
        // 初始化横向 ProgressBar
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // ConstraintSet addresses views by id, and clone rejects children that have none, so
            // every child gets an id.
            id = View.generateViewId()
            max = 100
            progressDrawable = context.getDrawable(R.drawable.progress_dog_round)
        }

        id = View.generateViewId()

        // 初始布局参数：默认填充父容器
        val progressBarParams = LayoutParams(
            0,
            resources.getDimensionPixelSize(R.dimen.dp_12)
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        addView(progressBar, progressBarParams)
    }

    /**
     * 设置任务节点数据（动态生成等分节点和任务项）。
     */
    fun setData(tasks: List<TaskNode>, progress: Int) {
        // For example, 130 shows as 100 and -5 as 0.
        progressBar.progress = progress.coerceIn(0, 100)
        rebuildMarkers(tasks)
    }


    /**
     * 根据传入任务列表重建节点。
     */
    private fun rebuildMarkers(tasks: List<TaskNode>) {
        // 移除除了ProgressBar之外的所有子视图
        val viewsToRemove = mutableListOf<View>()
        // Children are collected first because removing them inside the index loop would shift
        // indices and skip views.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != progressBar) {
                viewsToRemove.add(child)
            }
        }
        viewsToRemove.forEach { removeView(it) }
        // With no tasks, only the bar remains.
        if (tasks.isEmpty()) return

        val set = ConstraintSet()
        // Cloning copies the bar's current constraints, so the applyTo at the end keeps them.
        set.clone(this)

        val progressId = progressBar.id

        // 设置ProgressBar高度
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_12)
        // The set was cloned before this line and applyTo writes its stored height back; both
        // heights come from dp_12, so they agree. The same size is also the icon width.
        progressBar.layoutParams.height = iconSize

        tasks.forEachIndexed { index, task ->
            // 创建节点占位符
            val placeholder = android.view.View(context).apply {
                id = View.generateViewId()
            }
            // One-pixel anchor pinned to all four parent edges. horizontalBias then slides it
            // along the width: 3 tasks give 0, 0.5 and 1, and a single task sits at the right end.
            val placeholderParams = LayoutParams(1, 1).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                horizontalBias = if (tasks.size == 1) 1f else index.toFloat() / (tasks.size - 1)
            }
            // The anchor must be added before the set is applied so that applyTo finds it.
            addView(placeholder, placeholderParams)

            // 创建狗头图标
            val dogIcon = ImageView(context).apply {
                id = View.generateViewId()
                // 根据任务完成状态选择不同的图标
                val iconRes = if (task.completed) R.drawable.ic_dog_finished else R.drawable.ic_dog_unfinished
                setImageResource(iconRes)
            }
            // The icon's height is left to the set; with top and bottom tied to the bar and the
            // default size of 0, it becomes as tall as the bar.
            addView(dogIcon)

            // 创建任务标签文本
            val taskLabel = TextView(context).apply {
                id = View.generateViewId()
                text = task.label
                setTextColor(context.getColor(R.color.white))
                textSize = 12f
            }
            addView(taskLabel)

            // 设置约束关系
            // 狗头图标约束
            set.connect(dogIcon.id, ConstraintSet.START, placeholder.id, ConstraintSet.START)
            // Tying start and end to the one-pixel anchor centres the icon on the anchor's x
            // position.
            set.connect(dogIcon.id, ConstraintSet.END, placeholder.id, ConstraintSet.END)
            set.connect(dogIcon.id, ConstraintSet.TOP, progressId, ConstraintSet.TOP)
            set.connect(dogIcon.id, ConstraintSet.BOTTOM, progressId, ConstraintSet.BOTTOM)
            // 新建约束的宽高默认为 0（按约束撑满），锚点只有 1 像素宽，故图标和标签须给定宽高
            set.constrainWidth(dogIcon.id, iconSize)
            set.constrainWidth(taskLabel.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(taskLabel.id, ConstraintSet.WRAP_CONTENT)

            // 任务标签约束（位于进度条下方）
            set.connect(taskLabel.id, ConstraintSet.START, placeholder.id, ConstraintSet.START)
            // The label is also centred on its anchor; being wider than the anchor, it overhangs
            // equally on both sides.
            set.connect(taskLabel.id, ConstraintSet.END, placeholder.id, ConstraintSet.END)
            // Tying the top to the bar's bottom with a dp_6 margin puts every label in one row
            // below the bar.
            set.connect(
                taskLabel.id,
                ConstraintSet.TOP,
                progressId,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.dp_6)
            )
        }

        // All constraints are applied at once here; a view added after this call would get none of
        // them.
        set.applyTo(this)
    }
}
