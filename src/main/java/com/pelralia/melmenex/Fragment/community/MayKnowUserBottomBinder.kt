/*
 * Fills a bottom dialog with a list of users the viewer may know, each row showing an avatar and a
 * follow-state icon. Loading is left to the caller: the refresh callback is handed to block and
 * fired at once. Tapping the icon opens a follow popup. Its result updates the row's model,
 * redraws that row and reports the new relation to the fragment.
 */
package com.pelralia.melmenex.Fragment.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MayKnowUserBean
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.showFollowPop

class MayKnowUserBottomBinder(
    private val onItemClick: (Int) -> Unit,
    private val fragment: NewCommunityFragment,
    private val block: (PageRefreshLayout) -> (Unit)
) : OnBindView<BottomDialog>(R.layout.layout_comm_like_bottom) {
    override fun onBind(dialog: BottomDialog, v: View) {
        v.findViewById<TextView>(R.id.tvTitle).text = "可能认识的人"
        v.findViewById<RecyclerView>(R.id.rvLike).linear().dividerSpace(16.getDp())
            .setup {
                addType<MayKnowUserBean>(R.layout.item_community_may_know)
                onBind {
                    val item = getModel<MayKnowUserBean>()
                    val ivState = findView<ImageView>(R.id.ivState)
                    // Icon reflects the current follow relation with this user
                    ivState.setImageResource(
                        when (item.relationType) {
                            0 -> R.drawable.ic_comm_focus
                            1 -> R.drawable.ic_comm_has_focus
                            2 -> R.drawable.ic_comm_has_follow
                            else -> R.drawable.ic_comm_focus
                        }
                    )

                    findView<ImageView>(R.id.ivAvatar).run {
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context).data(item.avatar).target(this).build()
                        )
                    }
                    // An avatar tap passes only the user id to onItemClick, not the whole model.
                    findView<ImageView>(R.id.ivAvatar).singleClick {
                        onItemClick(item.userId)
                    }
                    ivState.singleClick {
                        showFollowPop(
                            ivState, item.relationType
                        ) {
                            // The bound model is changed before notifyItemChanged so that the
                            // rebind reads the new relation and picks the matching icon.
                            item.relationType = it
                            notifyItemChanged(modelPosition)
                            // The fragment hears of the change only after the row has been
                            // redrawn.
                            fragment.handleRelateChange(it, item)
                        }
                    }
                }
            }

        // Calling refresh() runs this callback immediately, so block loads the first page as soon
        // as the dialog binds.
        v.findViewById<PageRefreshLayout>(R.id.page).onRefresh {
            block(this)
        }.refresh()
    }
}
