/*
 * Binds one ResViewModel.ResData row of a BRV list. It loads the row's type icon with Coil, sets
 * the type name, and wires the more button to the row's moreAction using the fragment's context.
 * It then sets up the nested RecyclerView with RecyclerSetupHandler and fills it through
 * buildRecycleByType for the row's type. That call is made on the adapter inside with(fragment),
 * which brings the fragment's members into scope.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.viewmodel.ResViewModel

internal class ItemBindHandler(
    private val fragment: NewResFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<ResViewModel.ResData>()
        val icType = holder.findView<ImageView>(R.id.icType)
        // enqueue is asynchronous, so the icon appears in icType after the load completes, not
        // during binding.
        Coil.imageLoader(icType.context).enqueue(
            ImageRequest.Builder(icType.context)
                .data(model.typeIcon)
                .target(icType)
                .build()
        )
        holder.findView<TextView>(R.id.tvType).setText(model.typeName)
        holder.findView<View>(R.id.btnMore).singleClick {
            model.moreAction.invoke(fragment.requireContext())
        }
        val rvItems = holder.findView<RecyclerView>(R.id.rvItems)
        with(fragment) {
            rvItems.setup(RecyclerSetupHandler).buildRecycleByType(
                model.type,
                rvItems
            )
        }
    }
}
