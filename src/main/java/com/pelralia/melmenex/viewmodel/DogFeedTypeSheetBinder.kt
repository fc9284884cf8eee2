/*
 * Fills a bottom sheet with a three-column grid built from the view model's foodTypeList. Each
 * cell shows an icon, a fullness duration and a lock overlay. Tapping a locked cell posts a voice
 * event and leaves the sheet open. Tapping an unlocked cell hands its id and action to onSelect,
 * then closes the sheet. If rvFeed is not found, the chain stops and no models are set.
 */
package com.pelralia.melmenex.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogFoodType
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.secondsToHours
import com.pelralia.melmenex.utils.setVisible

class DogFeedTypeSheetBinder(private val viewModel: DogDevViewModel, private val onSelect: (Int, Int) -> Unit) :
    OnBindView<BottomDialog>(R.layout.dialog_dog_feeding_sheet) {
    override fun onBind(dialog: BottomDialog, v: View) {
        v.findViewById<View?>(R.id.ivClose)?.setOnClickListener { dialog.dismiss() }
        v.findViewById<RecyclerView?>(R.id.rvFeed)?.grid(3)?.dividerSpace(
            getDp(if (isPad()) 12 else 6)
        )?.setup {
            addType<DogFoodType>(R.layout.item_dog_feed_layout)
            onBind {
                val m = getModel<DogFoodType>()
                // A Coil load is started only when iconImg is non-null, and it targets the cell's
                // ivFeed view.
                if (m.iconImg != null) {
                    val view = findView<ImageView>(R.id.ivFeed)
                    Coil.imageLoader(view.context)
                        .enqueue(ImageRequest.Builder(view.context).data(m.iconImg).target(view).build())
                }
                // A null fullnessKeepTime is treated as 0 seconds; the text is '+', then the
                // secondsToHours result, then a fixed unit suffix.
                findView<TextView>(R.id.tvSaturation).text = buildString {
                    append('+')
                    append(
                        secondsToHours(m.fullnessKeepTime ?: 0)
                    )
                    append("小时")
                }
                // A null unlockLevel is checked as level 0, and this one result drives both the
                // overlay and the click branch.
                val lock = viewModel.checkLevelLock(m.unlockLevel ?: 0)
                findView<View>(R.id.llLock).setVisible(lock)
                findView<View>(R.id.cardView).singleClick {
                    if (lock) {
                        viewModel.dogEvent.postValue(DogEvent.PlayVoice(R.raw.daomeigou_food_lock))
                    } else {
                        // A model missing its id or its action skips onSelect but still closes the
                        // sheet.
                        if (m.id != null && m.action != null) {
                            onSelect.invoke(m.id, m.action)
                        }
                        dialog.dismiss()
                    }
                }
            }
        }?.models = viewModel.foodTypeList
    }
}
