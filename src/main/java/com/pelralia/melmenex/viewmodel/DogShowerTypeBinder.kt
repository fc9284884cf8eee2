/*
 * Binds one shower-type row in a bottom dialog: it loads the icon, shows the keep time in hours,
 * and shows a lock overlay when the level check reports a lock. Tapping a locked card only posts a
 * lock voice event. Tapping an unlocked card reports its id and action through onSelect and closes
 * the dialog.
 */
package com.pelralia.melmenex.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.drake.brv.BindingAdapter
import com.kongzue.dialogx.dialogs.BottomDialog
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogShowerType
import com.pelralia.melmenex.utils.secondsToHours
import com.pelralia.melmenex.utils.setVisible

class DogShowerTypeBinder(
    private val viewModel: DogDevViewModel,
    private val onSelect: (selectType: Int, action: Int) -> Unit,
    private val dialog: BottomDialog
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val dogShowerType = holder.getModel<DogShowerType>()
        // With no icon URL, the request loads nothing and the view's previous image is cleared.
        val img = holder.findView<ImageView>(R.id.ivIcon)
        if (dogShowerType.iconImg != null) {
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context).data(dogShowerType.iconImg).target(img).build()
            )
        } else {
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context).data(null).target(img).build()
            )
            img.setImageDrawable(null)
        }
        holder.findView<TextView>(R.id.tvTime).text =
            "+" + secondsToHours(dogShowerType.cleanlinessKeepTime ?: 0) + "小时"
        val showLock =
            viewModel.checkLevelLock(dogShowerType.unlockLevel ?: 0)
        holder.findView<View>(R.id.llLock).setVisible(showLock)
        holder.findView<View>(R.id.cardView).singleClick {
            if (showLock) {
                viewModel.dogEvent.postValue(
                    DogEvent.PlayVoice(R.raw.daomeigou_shower_lock)
                )
            } else {
                // Both values must be present for onSelect to fire, but the dialog is dismissed
                // either way.
                if (dogShowerType.id != null && dogShowerType.action != null) {
                    onSelect.invoke(dogShowerType.id!!, dogShowerType.action!!)
                }
                dialog.dismiss()
            }
        }
    }
}
