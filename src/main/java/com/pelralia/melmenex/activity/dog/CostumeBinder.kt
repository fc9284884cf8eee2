/*
 * Binds one costume row: image, name, rarity tag, a selection stroke, and lock, price or in-use
 * views chosen from the unlock, own and use flags. The selected position is recomputed on every
 * bind by looking up currentSelectedCostumeId in the view model's costume list. This is why
 * CostumeClickHandler only needs to refresh the old and new rows to move the highlight. The first
 * row also shows the one-time guide dialog while needGuide is set.
 */
package com.pelralia.melmenex.activity.dog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import cn.drarolix.util.SoundUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogCostumeDTO
import com.pelralia.melmenex.databinding.ItemDogCostumeBinding
import com.pelralia.melmenex.dialog.showDogGuideDialogType3

/**
 * Description：绑定服装 Item 数据
 */
internal class CostumeBinder(
    private val activity: DogSceneActivity,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemBinding = holder.getBinding<ItemDogCostumeBinding>()
        val costume = holder.getModel<DogCostumeDTO>()

        val activityViewModel = activity.mViewModel
        val list = activityViewModel.costumeList.value!!
        // selectedIndex is -1 when no costume has currentSelectedCostumeId, so no row gets the
        // highlight stroke.
        var selectedIndex = list.indexOfFirst { activity.currentSelectedCostumeId == it.id }
        if (holder.modelPosition == 0) {
            if (activity.needGuide.get()) {
                // Posting queues the guide on the container's message queue, so it runs after the
                // current bind; needGuide is cleared only inside that posted block.
                itemBinding.container.post {
                    showDogGuideDialogType3(
                        activity.mBinding.vsRecyclerViews, itemBinding.container,
                        { SoundUtils.getInstance().stop() },
                        { SoundUtils.getInstance().stop() }
                    )
                    activity.needGuide.set(false)
                }
            }
        }
        Glide.with(activity).load(costume.img).into(itemBinding.ivDogCostume)
        itemBinding.tvDogCostumeName.text = costume.name.toString()
        // Levels 10, 20, 30, 40 and 50 map to their own tag drawables; any other value, for
        // example 0 or 15, falls back to the same tag as 10.
        when (costume.level) {
            10 -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_putong)
            20 -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_xiyou)
            30 -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_shishi)
            40 -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_chuanshuo)
            50 -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_shenhua)
            else -> itemBinding.ivDogCostumeTag.setImageResource(R.drawable.ic_dog_costume_tag_putong)
        }
        val flRoundDrawable = itemBinding.flDogCostume.background
        // The stroke is recoloured only when the background is a QMUI round drawable; any other
        // background keeps its existing border.
        if (flRoundDrawable is QMUIRoundButtonDrawable) {
            if (holder.modelPosition == selectedIndex) {
                flRoundDrawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFFFBA46")))
            } else {
                flRoundDrawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#AAFAFAFA")))
            }
        }
        // When unlock is true, the price line shows the level text and an unowned costume gets the
        // buy icon with its coin price. When it is false, the two texts swap and the lock icon is
        // used.
        if (costume.unlock) {
            itemBinding.tvDogCostumePrice.text = "Lv${costume.unlockLevel}解锁"
            if (costume.own) {
                // Only owned costumes hide the lock overlay, and only those can show the in-use
                // badge.
                itemBinding.flDogCostumeLock.visibility = View.GONE
                if (costume.use) {
                    itemBinding.ivDogCostumeUsing.visibility = View.VISIBLE
                } else {
                    itemBinding.ivDogCostumeUsing.visibility = View.GONE
                }
            } else {
                itemBinding.ivDogCostumeTag.visibility = View.VISIBLE
                itemBinding.flDogCostumeLock.visibility = View.VISIBLE
                itemBinding.ivLock.setImageResource(R.drawable.ic_dog_costume_buy)
                itemBinding.tvUnlockLevel1.text = "金币-" + costume.price
                itemBinding.ivDogCostumeUsing.visibility = View.GONE
            }
        } else {
            itemBinding.tvDogCostumePrice.text = "金币-" + costume.price
            itemBinding.ivDogCostumeTag.visibility = View.VISIBLE
            itemBinding.flDogCostumeLock.visibility = View.VISIBLE
            itemBinding.ivLock.setImageResource(R.drawable.ic_dog_costume_lock)
            itemBinding.tvUnlockLevel1.text = "Lv" + costume.unlockLevel + "解锁"
            itemBinding.ivDogCostumeUsing.visibility = View.GONE
        }
    }
}
