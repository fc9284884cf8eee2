/*
 * Shows a bottom sheet with up to four fixed slots filled from the first four CloudLessonInfo
 * entries, lets the user pick one slot, and reports that pick through a callback. The constructor
 * inflates the layout, binds the four image, week and time view triples, routes each image click
 * to choseIndex, and then calls initView to fill or hide the slots by list position. choseIndex
 * records the 1-based slot number in chosenIndex and repaints all four slots so only that slot
 * looks selected. The commit button passes chosenIndex to the listener given to setOnclickListener
 * and dismisses the sheet, but does nothing until a slot has been picked.
 */
package com.pelralia.melmenex.dialog.cloud

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.CloudLessonInfo
import com.pelralia.melmenex.utils.gone

class CloudChoseTimeNewBottomDialog (val context: Context, val list: List<CloudLessonInfo>)  {

    private val dialog = BottomSheetDialog(context)
    /**
     * Holds the selected slot as 1 to 4, matching the view numbering rather than a list index, so
     * slot n corresponds to list[n - 1]. The value -1 means nothing is picked yet, and the commit
     * button checks for it.
     */
    private var chosenIndex = -1

    private lateinit var imgItem1: ImageView
    private lateinit var imgItem2: ImageView
    private lateinit var imgItem3: ImageView
    private lateinit var imgItem4: ImageView
    private lateinit var button: ImageView

    private lateinit var tvWeekItem1: TextView
    private lateinit var tvWeekItem2: TextView
    private lateinit var tvWeekItem3: TextView
    private lateinit var tvWeekItem4: TextView

    private lateinit var tvTimeItem1: TextView
    private lateinit var tvTimeItem2: TextView
    private lateinit var tvTimeItem3: TextView
    private lateinit var tvTimeItem4: TextView

    /**
     * Receives the 1-based slot number on commit. While it is null, the commit button only
     * dismisses the sheet.
     */
    private var onClick: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_cloud_new_choice_time, null)
        dialog.setContentView(view)


        imgItem1 = view.findViewById(R.id.img_item1)
        imgItem2 = view.findViewById(R.id.img_item2)
        imgItem3 = view.findViewById(R.id.img_item3)
        imgItem4 = view.findViewById(R.id.img_item4)
        button = view.findViewById(R.id.img_commit_button)

        tvWeekItem1 = view.findViewById(R.id.tv_week_item1)
        tvWeekItem2 = view.findViewById(R.id.tv_week_item2)
        tvWeekItem3 = view.findViewById(R.id.tv_week_item3)
        tvWeekItem4 = view.findViewById(R.id.tv_week_item4)

        tvTimeItem1 = view.findViewById(R.id.tv_time_item1)
        tvTimeItem2 = view.findViewById(R.id.tv_time_item2)
        tvTimeItem3 = view.findViewById(R.id.tv_time_item3)
        tvTimeItem4 = view.findViewById(R.id.tv_time_item4)

        // Each image passes its fixed slot number. A hidden slot is GONE, so it cannot be tapped.
        imgItem1.singleClick {
            choseIndex(1)
        }

        imgItem2.singleClick {
            choseIndex(2)
        }

        imgItem3.singleClick {
            choseIndex(3)
        }

        imgItem4.singleClick {
            choseIndex(4)
        }

        button.singleClick {
            // Without a selection the tap is ignored and the sheet stays open.
            if (chosenIndex == -1) return@singleClick
            onClick?.invoke(chosenIndex)
            dialog.dismiss()
        }
        // Runs after the views are bound, because initView writes to those lateinit fields.
        initView()
    }

    private fun initView() {
        // Walks slots by zero-based i. Slot i is filled from list[i] when the list is long enough;
        // otherwise its three views are set to GONE. For example, a list of two shows slots 1 and
        // 2 and hides 3 and 4. Entries past the fourth are never shown, and an empty list hides
        // every slot, leaving only the button.
        for (i in 0..3) {
            if (i < list.size) {
                val cloudLessonInfo = list[i]
                when(i) {
                    0 -> setItemData(tvWeekItem1, tvTimeItem1, cloudLessonInfo, imgItem1)
                    1 -> setItemData(tvWeekItem2, tvTimeItem2, cloudLessonInfo, imgItem2)
                    2 -> setItemData(tvWeekItem3, tvTimeItem3, cloudLessonInfo, imgItem3)
                    3 -> setItemData(tvWeekItem4, tvTimeItem4, cloudLessonInfo, imgItem4)
                }
            } else {
                when(i) {
                    0 -> hideItem(imgItem1, tvWeekItem1, tvTimeItem1)
                    1 -> hideItem(imgItem2, tvWeekItem2, tvTimeItem2)
                    2 -> hideItem(imgItem3, tvWeekItem3, tvTimeItem3)
                    3 -> hideItem(imgItem4, tvWeekItem4, tvTimeItem4)
                }
            }
        }

    }

    /**
     * The listener gets the 1-based slot number, so a caller reading the list must subtract one.
     */
    fun setOnclickListener(onClickListener: (Int) -> Unit) {
        onClick = onClickListener
    }

    fun show() {
        dialog.show()
    }

    /**
     * Repaints every slot on each change, rather than only the old and new ones, so no earlier
     * highlight can remain.
     */
    private fun choseIndex(index: Int) {
        // Tapping the slot that is already selected does nothing, which skips a redundant repaint.
        if (chosenIndex == index) return
        chosenIndex = index
        when(index) {
            1 -> {
                tvWeekItem1.setTextColor(Color.parseColor("#F5FAFE"))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))

                tvTimeItem1.setTextColor(Color.parseColor("#F5FAFE"))
                tvTimeItem2.setTextColor(Color.parseColor("#516168"))
                tvTimeItem3.setTextColor(Color.parseColor("#516168"))
                tvTimeItem4.setTextColor(Color.parseColor("#516168"))

                imgItem1.setImageResource(R.drawable.bg_cloud_bottom_blue)
                imgItem2.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem3.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem4.setImageResource(R.drawable.bg_cloud_bottom_grey)

                // This second pass over the week labels runs after the first, so the chosen row's
                // week text ends up R.color.white and the first color written to it is replaced.
                // The same order applies in every branch.
                tvWeekItem1.setTextColor(context.resources.getColor(R.color.white))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))
            }
            2 -> {
                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(Color.parseColor("#F5FAFE"))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))

                tvTimeItem1.setTextColor(Color.parseColor("#516168"))
                tvTimeItem2.setTextColor(Color.parseColor("#F5FAFE"))
                tvTimeItem3.setTextColor(Color.parseColor("#516168"))
                tvTimeItem4.setTextColor(Color.parseColor("#516168"))

                imgItem1.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem2.setImageResource(R.drawable.bg_cloud_bottom_blue)
                imgItem3.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem4.setImageResource(R.drawable.bg_cloud_bottom_grey)

                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(context.resources.getColor(R.color.white))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))
            }
            3 -> {
                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(Color.parseColor("#F5FAFE"))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))

                tvTimeItem1.setTextColor(Color.parseColor("#516168"))
                tvTimeItem2.setTextColor(Color.parseColor("#516168"))
                tvTimeItem3.setTextColor(Color.parseColor("#F5FAFE"))
                tvTimeItem4.setTextColor(Color.parseColor("#516168"))

                imgItem1.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem2.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem3.setImageResource(R.drawable.bg_cloud_bottom_blue)
                imgItem4.setImageResource(R.drawable.bg_cloud_bottom_grey)

                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(context.resources.getColor(R.color.white))
                tvWeekItem4.setTextColor(Color.parseColor("#516168"))
            }
            4 -> {
                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(Color.parseColor("#F5FAFE"))

                tvTimeItem1.setTextColor(Color.parseColor("#516168"))
                tvTimeItem2.setTextColor(Color.parseColor("#516168"))
                tvTimeItem3.setTextColor(Color.parseColor("#516168"))
                tvTimeItem4.setTextColor(Color.parseColor("#F5FAFE"))

                imgItem1.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem2.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem3.setImageResource(R.drawable.bg_cloud_bottom_grey)
                imgItem4.setImageResource(R.drawable.bg_cloud_bottom_blue)

                tvWeekItem1.setTextColor(Color.parseColor("#516168"))
                tvWeekItem2.setTextColor(Color.parseColor("#516168"))
                tvWeekItem3.setTextColor(Color.parseColor("#516168"))
                tvWeekItem4.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Fills a slot from one entry: the week label takes data.title and the time label is emptied.
     * The last three lines make the image, the week label and the emptied time label VISIBLE,
     * which sets their final state.
     */
    private fun setItemData(tvWeek: TextView, tvTime: TextView, data: CloudLessonInfo, img: ImageView) {
        tvWeek.text = data.title
        tvTime.text = ""
        tvTime.gone()

        img.visibility = View.VISIBLE
        tvWeek.visibility = View.VISIBLE
        tvTime.visibility = View.VISIBLE
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden slot takes no space and receives no clicks.
     */
    private fun hideItem(vararg views: View) {
        for (view in views) {
            view.visibility = View.GONE
        }
    }

}
