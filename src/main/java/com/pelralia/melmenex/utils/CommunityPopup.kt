/*
 * Two helpers build DialogX popups for community screens. showFollowPop anchors a PopMenu to a
 * view and shows some of three action rows, chosen by the relation state. It passes the picked
 * action code to the caller, then hides the menu. showLikeBottom opens a bottom sheet with a BRV
 * list of PraiseBean rows, using Coil for avatars. The caller's block fills the list whenever the
 * sheet's PageRefreshLayout refreshes.
 */
package com.pelralia.melmenex.utils

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PraiseBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The menu is built fresh on each call. onRelateClick gets 1 for follow, 2 for the example row and
 * 0 for unfollow, and the menu hides right after the callback.
 */
fun showFollowPop(v: View, state: Int, onRelateClick: (Int) -> Unit) {

    val menu = PopMenu.build().setCustomView(object :
        OnBindView<PopMenu>(R.layout.layout_community_follow_pop) {
        override fun onBind(dialog: PopMenu?, v: View) {
            val tvFollow = v.findViewById<View>(R.id.tvFollow)
            tvFollow.singleClick {
                onRelateClick.invoke(1)
                dialog?.hide()
            }

            val tvExample = v.findViewById<View>(R.id.tvExample)
            tvExample.singleClick {
                onRelateClick.invoke(2)
                dialog?.hide()
            }
            val tvUnfollow = v.findViewById<TextView>(R.id.tvUnFollow)
            tvUnfollow.singleClick {
                onRelateClick.invoke(0)
                dialog?.hide()
            }

            // state: 0 = not related, 1 = followed, 2 = following
            when (state) {
                // A state outside 0–2 matches no branch, so the rows keep the visibility and label
                // text set in the layout.
                0 -> {
                    tvFollow.setVisible(true)
                    tvExample.setVisible(true)
                    tvUnfollow.setVisible(false)
                }

                1 -> {
                    tvFollow.setVisible(false)
                    tvExample.setVisible(true)
                    tvUnfollow.setVisible(true)
                    tvUnfollow.text = "取消关注"
                }

                // States 1 and 2 share the tvUnFollow row but give it different label text, so the
                // callback code 0 alone does not tell the caller which relation is being undone.
                2 -> {
                    tvFollow.setVisible(true)
                    tvExample.setVisible(false)
                    tvUnfollow.setVisible(true)
                    tvUnfollow.text = "取消跟随"
                }

                else -> Unit
            }
        }
    }).setBaseView(v).setAlignGravity(Gravity.BOTTOM or Gravity.LEFT).setOverlayBaseView(false)
        .setRadius(12.dp.toFloat())
        .setWidth(if (isPad()) 175.dp else 105.dp)

    menu.show()

    // This runs after show() and colours the shown dialog's root box with the color_black_65
    // resource.
    menu.dialogImpl.boxRoot.setBackgroundColor(ContextCompat.getColor(v.context, R.color.color_black_65))
}

/**
 * Returns the BottomDialog that is already showing, so the caller can keep it and dismiss it
 * later.
 */
fun showLikeBottom(
    onItemClick: (PraiseBean) -> Unit,
    block: (page: PageRefreshLayout) -> Unit,
): BottomDialog {
    // Both formatters are shared by every row bound in this sheet. sdf reads the full date-time
    // text, and simpleDateFormat writes back only the yyyy-MM-dd day part.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.layout_comm_like_bottom) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val rvLike = v.findViewById<RecyclerView>(R.id.rvLike)

            rvLike.linear().dividerSpace(16.dp).setup {
                addType<PraiseBean> { R.layout.item_commutity_like }
                onBind {
                    val model = getModel<PraiseBean>()
                    val img = findView<ImageView>(R.id.ivUserImg)
                    Coil.imageLoader(img.context).enqueue(
                        ImageRequest.Builder(img.context).data(model.headImgUrl).target(img).build()
                    )
                    val tvLike = findView<TextView>(R.id.tvLikeCount)
                    tvLike.text = "${model.praiseCount}个"

                    // A null or empty createTime leaves tvDate blank for this row.
                    if (!TextUtils.isEmpty(model.createTime)) {
                        // parse(String) reads from the start of the text and may stop early, so
                        // extra text after the seconds, such as fractions or a zone suffix, is
                        // ignored.
                        val date = sdf.parse(model.createTime)
                        val date2 = simpleDateFormat.format(date)
                        val tvDate = findView<TextView>(R.id.tvDate)
                        tvDate.text = date2
                    } else {
                        // Rows are recycled, so the date is cleared here. Without this, a row with
                        // no createTime would show the date left over from an earlier row.
                        findView<TextView>(R.id.tvDate).text = ""
                    }
                }
                // A tap on either the avatar or the name passes that row's PraiseBean to
                // onItemClick.
                onClick(R.id.ivUserImg, R.id.tvName) {
                    val model = getModel<PraiseBean>()
                    onItemClick.invoke(model)
                }
            }

            val page = v.findViewById<PageRefreshLayout>(R.id.page)

            // Calling refresh() right away runs this handler once, so the first load starts as the
            // sheet opens. The block gets the PageRefreshLayout as its receiver to supply data.
            page.onRefresh {
                block.invoke(this)
            }.refresh()
        }
    }).setRadius(24f.dp).show()
}
