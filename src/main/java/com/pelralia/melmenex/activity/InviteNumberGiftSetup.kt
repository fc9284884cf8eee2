/*
 * Sets up a BRV BindingAdapter so each String model uses the invite gift item layout and has its
 * text written into the condition view. The view binding is built once per holder and then reused.
 */
package com.pelralia.melmenex.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.ItemInviteGiftBinding

internal object InviteNumberGiftSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<String> { R.layout.item_invite_gift }
        setup.onBind {
            val holder: BindingAdapter.BindingViewHolder = this
            val item = holder.getModel<String>()
            val binding: ItemInviteGiftBinding

            // On first bind the holder has no binding yet, so the static bind(View) method is
            // found by reflection and invoked on the item view. The result is stored in
            // holder.viewBinding so later binds skip the reflection.
            if (holder.viewBinding == null) {
                val bindMethod = ItemInviteGiftBinding::class.java.getMethod(
                    "bind",
                    View::class.java,
                )

                binding = bindMethod.invoke(null, holder.itemView) as ItemInviteGiftBinding
                holder.viewBinding = binding
            } else {
                binding = holder.viewBinding as ItemInviteGiftBinding
            }

            binding.tvCondition.text = item
        }
    }
}
