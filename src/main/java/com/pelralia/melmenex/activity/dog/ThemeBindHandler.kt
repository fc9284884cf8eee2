/*
 * Full bind for one theme scene row. It loads the background image, sets the name, and draws a
 * border when the row is the activity's selected scene. It then sets the lock overlay and the buy
 * and use buttons from the model's unlock, own and use flags. The border rule matches the one in
 * the payload handler, so both must change together.
 */
package com.pelralia.melmenex.activity.dog

import android.graphics.Color
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.getDp
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.bean.dog.DogThemeDTO
import com.pelralia.melmenex.databinding.LayoutDogThemeSceneBinding

/**
 * 描述：主题场景绑定处理器
 * 用于将数据绑定到UI组件
 */
class ThemeBindHandler(
    private val activity: DogSceneActivity
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.viewBinding == null) {
            holder.viewBinding =
                LayoutDogThemeSceneBinding::class.java.getMethod(
                    "bind",
                    android.view.View::class.java
                ).invoke(null, holder.itemView) as LayoutDogThemeSceneBinding
        }
        val viewBinding = holder.viewBinding as LayoutDogThemeSceneBinding
        val model = holder.getModel<DogThemeDTO>()
        val viewModel = activity.mViewModel
        // The themeList must already hold data, or the !! throws. The index is -1 when no theme
        // has the current id, so then no row gets the border.
        val themes = viewModel.themeList.value!!

        // 计算实际的选中位置
        val selectedPosition = themes.indexOfFirst { it.id == activity.currentSelectedSceneId }

        Glide.with(activity).load(model.backgroundImg).into(viewBinding.ivDogScene)

        viewBinding.tvDogSceneName.text = model.name.toString()

        if (holder.modelPosition == selectedPosition) {
            // The border is 6 dp on tablets and 3 dp otherwise, converted to whole pixels.
            viewBinding.ivDogScene.borderWidth = getDp(if (isPad()) 6f else 3f).toInt()
            viewBinding.ivDogScene.borderColor = Color.parseColor("#FF4DB2FF")
        } else {
            viewBinding.ivDogScene.borderWidth = 0
            viewBinding.ivDogScene.borderColor = 0
        }

        // The lock state is applied first, and the own block below can re-enable btnUse. So an
        // owned theme that is not in use gets an enabled use button even when unlock is false.
        if (model.unlock) {
            viewBinding.flDogSceneLock.isVisible = false
            viewBinding.btnBuy.isEnabled = true
            viewBinding.btnUse.isEnabled = true
        } else {
            viewBinding.flDogSceneLock.isVisible = true
            viewBinding.tvDogUnlockLevel.text = "倒霉狗等级\n达${model.unlockLevel}可解锁"
            viewBinding.btnBuy.isEnabled = false
            viewBinding.btnUse.isEnabled = false
        }

        // Owned themes hide the buy button and show the use button, labelled by whether the theme
        // is in use. Unowned themes show the price and hide the use button.
        if (model.own) {
            viewBinding.flNotGet.isVisible = false
            viewBinding.btnBuy.isVisible = false
            viewBinding.btnUse.isVisible = true
            if (model.use) {
                viewBinding.btnUse.isEnabled = false
                viewBinding.btnUse.setBackgroundColor(Color.parseColor("#FF4DB2FF"))
                viewBinding.btnUse.text = "正在使用"
            } else {
                viewBinding.btnUse.isEnabled = true
                viewBinding.btnUse.setBackgroundColor(Color.parseColor("#FFFF8400"))
                viewBinding.btnUse.text = "装扮"
            }
        } else {
            viewBinding.flNotGet.isVisible = true
            viewBinding.btnBuy.isVisible = true
            viewBinding.tvDogScenePrice.text = model.price.toString()
            viewBinding.btnUse.isVisible = false
        }
    }

}
