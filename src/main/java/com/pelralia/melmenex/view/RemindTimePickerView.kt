/*
 * Shows a picker where the user checks weekdays in a seven-column grid and chooses a start time
 * and an end time on two wheels, then reports the choice when save is tapped. Both wheels write
 * into startTime and endTime as they turn, and setWheelTimes sets the wheels and these fields
 * together. Save reads the checked days from the grid adapter and folds them into one number. It
 * checks the input, calls onTimeSelectListener and then forgets the model that setInitModel
 * loaded. Call setInitModel after construction to show an existing reminder, whose id is passed
 * back on the next save.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.dp
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ReadingRemindModel

class RemindTimePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val DEFAULT_START_TIME = "19:00"
    private val DEFAULT_END_TIME = "22:00"

    /**
     * Each day's value is a distinct power of two, so a set of days adds up to a unique bitmask:
     * Monday, Wednesday and Sunday give 1 + 4 + 64 = 69.
     */
    private val weekList = listOf(
        RemindDay(1, "周\n一", false),
        RemindDay(2, "周\n二", false),
        RemindDay(4, "周\n三", false),
        RemindDay(8, "周\n四", false),
        RemindDay(16, "周\n五", false),
        RemindDay(32, "周\n六", false),
        RemindDay(64, "周\n日", false)
    )
    /**
     * Both wheels show the same list, so a wheel index and a time string map one to one through
     * this list.
     */
    private val timeList = context.resources.getStringArray(R.array.time_list).toList()
    private var startTime = DEFAULT_START_TIME
    private var endTime = DEFAULT_END_TIME

    private lateinit var rvWeeks: RecyclerView
    private lateinit var wheelStart: WheelView
    private lateinit var wheelEnd: WheelView
    private lateinit var btnSave: ImageView

    private var currentModel: ReadingRemindModel? = null

    /**
     * The arguments are the loaded model's id (or 0), the day bitmask, the start time and the end
     * time.
     */
    var onTimeSelectListener: ((Int, Int, String, String) -> Unit)? = null

    init {
        LinearLayout.inflate(context, R.layout.layout_reamind_time_pick, this).apply {
            rvWeeks = findViewById(R.id.rvWeeks)
            wheelStart = findViewById(R.id.wheelStartTime)
            wheelEnd = findViewById(R.id.wheelEndTime)
            btnSave = findViewById<ImageView>(R.id.btnSave)
            //初始化日期选择
            rvWeeks.grid(7)
                .dividerSpace(8.dp, DividerOrientation.VERTICAL)
                .setup {
                    addType<RemindDay>(R.layout.item_remind_day)
                    onBind {

                    }
                    // The toggle goes through the adapter's checked state rather than setting
                    // isChecked directly, so that checkedModels, which save reads, stays in step
                    // with what is shown.
                    onClick(R.id.layoutMain) {
                        val model = getModel<RemindDay>(modelPosition)
                        setChecked(modelPosition, !model.isChecked)
                    }
                    onChecked { position, checked, _ ->
                        val model = getModel<RemindDay>(position)
                        model.isChecked = checked
                        model.notifyChange()
                    }
                }.models = weekList

            //初始化开始结束选择
            wheelStart.isCyclic = false
            wheelStart.adapter = ArrayWheelAdapter<String>(timeList)
            wheelStart.setOnItemSelectedListener { index ->
                startTime = timeList[index]
            }

            wheelEnd.isCyclic = false
            wheelEnd.adapter = ArrayWheelAdapter<String>(timeList)
            wheelEnd.setOnItemSelectedListener { index ->
                endTime = timeList[index]
            }

            //初始化默认值
            setWheelTimes(DEFAULT_START_TIME, DEFAULT_END_TIME)

            //保存操作
            btnSave.singleClick {
                // Because every day value is a separate bit, this sum equals a bitwise OR of the
                // checked days.
                val daySelections = rvWeeks.getBindingAdapter().checkedModels.sumOf { (it as RemindDay).day }
                if (daySelections == 0) {
                    toast("请先选择星期几再保存哦~")
                    return@singleClick
                }
                // The times are compared as strings, lexicographically, so an end time equal to
                // the start time is also rejected.
                if (startTime >= endTime) {
                    toast("结束时间不能小于开始时间哦~")
                    return@singleClick
                }
                // The id falls back to 0 when setInitModel has not been called since the last
                // successful save.
                onTimeSelectListener?.invoke(currentModel?.id ?: 0, daySelections, startTime, endTime)
                // Clearing this means a later save without a new setInitModel reports id 0.
                currentModel = null
            }
        }
    }

    /**
     * Grid position i matches weekList[i], because the grid's models are weekList itself. A day is
     * checked when its bit is set in daysOfWeek: for 69, Wednesday is checked because 4 and 69 is
     * 4.
     */
    fun setInitModel(model: ReadingRemindModel) {
        weekList.forEachIndexed { i, day ->
            rvWeeks.getBindingAdapter().setChecked(i, (day.day and model.daysOfWeek) != 0)
        }
        setWheelTimes(model.startTime, model.endTime)
        currentModel = model
    }

    /**
     * A time that is not in timeList puts that wheel at index 0, and the given string is still
     * stored.
     */
    private fun setWheelTimes(start: String, end: String) {
        val startIndex = timeList.indexOf(start)
        val endIndex = timeList.indexOf(end)
        wheelStart.currentItem = if (startIndex >= 0) startIndex else 0
        wheelEnd.currentItem = if (endIndex >= 0) endIndex else 0
        startTime = start
        endTime = end
    }
}
