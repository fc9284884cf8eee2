/*
 * Builds QMUI bottom grid sheets with three share items, each tagged with an Int type (1, 0, 2).
 * The item click listener dismisses the dialog and hands that tag to the caller's onShareClick.
 * The bubble variant also registers a show listener that waits 100 ms and then finds the item
 * tagged 1 inside the sheet's bottom_sheet view. If that item's parent is not a FrameLayout, it
 * wraps the item in one, turns off clipping from there up to the sheet view, and overlays an
 * icon-sized ImageView that sticks out past the wrapper's top-end corner.
 */
package com.pelralia.melmenex.share.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView

import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.pelralia.melmenex.R
import com.pelralia.melmenex.share.SqShare
import com.pelralia.melmenex.utils.dp

/**
 * 创建标准分享底部弹窗
 * @return 配置好的分享弹窗
 */
fun createShareBottomSheet(context: Context, onShareClick: (Int) -> Unit): QMUIBottomSheet {
    // 是否已安装微信
    SqShare.isWXAppInstalled()
    //分享列表
    val gridSheetBuilder = QMUIBottomSheet.BottomGridSheetBuilder(context)
    // The third argument becomes the item view's tag, which the click listener reads back as the
    // share type.
    gridSheetBuilder.addItem(R.drawable.dialog_share_record_pyq, "分享到朋友圈", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
        .addItem(R.drawable.dialog_share_record_weixin, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
    gridSheetBuilder.addItem(R.drawable.dialog_share_record_link, "保存本地", 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
    return gridSheetBuilder
        .setAddCancelBtn(true)
        .setOnSheetItemClickListener { dialog, itemView ->
            dialog.dismiss()
            // This assumes every item tag is an Int, which holds for the three addItem calls
            // above.
            val type = itemView.tag as Int
            onShareClick(type)
        }
        .build()
}

/**
 * 禁用从目标视图向上遍历时的所有 ViewGroup 的 clipChildren/clipToPadding，
 * 以便子视图在父视图边界之外不被裁剪。
 * @param from 目标视图（气泡实际挂载的父布局）
 * @param stopAt 停止向上遍历的边界视图（处理该视图后停止，不处理其祖先）
 */
private fun disableClipUpwards(from: View, stopAt: View? = null) {
    // The walk starts at from.parent, so from itself keeps its clipping settings. It ends at the
    // first parent that is not a ViewGroup, such as the view root. If stopAt is not an ancestor,
    // every ancestor ViewGroup is changed.
    var parent: ViewParent? = from.parent
    while (parent is ViewGroup) {
        parent.clipChildren = false
        parent.clipToPadding = false
        // This is an identity check made after stopAt has been changed, so the boundary view
        // itself is included.
        if (parent === stopAt) break
        parent = parent.parent
    }
}

/**
 * 创建带赚币气泡的底部弹窗
 * @param context 上下文
 * @param onShareClick 分享点击回调
 * @param showBubble 是否显示赚币气泡
 * @return 配置好的分享弹窗
 */
fun createShareBottomSheetWithBubble(context: Context, showBubble: Boolean, onShareClick: (Int) -> Unit): QMUIBottomSheet? {

    //分享列表
    val gridSheetBuilder = QMUIBottomSheet.BottomGridSheetBuilder(context)
    gridSheetBuilder.addItem(R.drawable.dialog_share_record_pyq, "分享到朋友圈", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
        .addItem(R.drawable.dialog_share_record_weixin, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
    gridSheetBuilder.addItem(R.drawable.dialog_share_record_link, "保存本地", 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
    val bottomSheet = gridSheetBuilder
        .setAddCancelBtn(true)
        .setOnSheetItemClickListener { dialog, itemView ->
            dialog.dismiss()
            val type = itemView.tag as Int
            onShareClick(type)
        }
        .build()

    // 在弹窗显示时添加赚币气泡
    if (showBubble && bottomSheet != null) {
        // A Dialog keeps a single show listener, so any listener set on the sheet after this
        // replaces the bubble logic.
        bottomSheet.setOnShowListener {
            addBubbleToPyqItem(bottomSheet, context)
        }
    }

    // When showBubble is false, the result matches createShareBottomSheet apart from the unused
    // isWXAppInstalled call.
    return bottomSheet
}

/**
 * 延迟在"分享到朋友圈"区域的右上角添加赚币气泡
 */
private fun addBubbleToPyqItem(bottomSheet: QMUIBottomSheet, context: Context) {
    // If the window or decorView is null, nothing is posted and no bubble appears. Otherwise the
    // work runs 100 ms later on the UI thread.
    bottomSheet.window?.decorView?.postDelayed({
        try {
            val sheetView = bottomSheet.findViewById<View>(R.id.bottom_sheet)
            if (sheetView != null) {
                // 找到朋友圈选项（tag = 1）
                val pyqItemContainer = sheetView.findViewWithTag<ViewGroup>(1)
                if (pyqItemContainer != null) {
                    val itemParent = pyqItemContainer.parent as? ViewGroup
                    if (itemParent != null) {
                        // 在首选项的父容器不是 FrameLayout 时，将其包裹在一个单独的 FrameLayout 中（仅限这一项），
                        // 并在包裹布局上添加气泡视图。
                        val container: FrameLayout
                        // On a later show, the item already sits in the wrapper created earlier,
                        // so the wrapper is reused rather than wrapped again.
                        if (itemParent is FrameLayout) {
                            container = itemParent
                        } else {
                            // The index and layout params are read before removal, so the wrapper
                            // takes the item's exact slot and sizing in the row.
                            val index = itemParent.indexOfChild(pyqItemContainer)
                            val oldParams = pyqItemContainer.layoutParams
                            itemParent.removeViewAt(index)
                            container = FrameLayout(context).apply {
                                layoutParams = oldParams
                                // 确保包裹布局和 item 都不会被裁剪
                                clipChildren = false
                                clipToPadding = false
                            }
                            // Inside the wrapper the item fills the whole area, so the wrapper
                            // keeps the item's old size.
                            pyqItemContainer.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            container.addView(pyqItemContainer)
                            // 把包裹器重新插回原位置
                            itemParent.addView(container, index)
                        }

                        // 禁用弹窗内容、包裹器及其父容器的裁剪，避免气泡被裁剪
                        (sheetView as? ViewGroup)?.apply {
                            clipChildren = false
                            clipToPadding = false
                        }
                        container.apply {
                            clipChildren = false
                            clipToPadding = false
                        }
                        itemParent.apply {
                            clipChildren = false
                            clipToPadding = false
                        }
                        // 从包裹器向上设置 clipChildren=false，直到 sheetView 为止
                        disableClipUpwards(container, sheetView)

                        // 防止重复添加
                        if (container.findViewWithTag<View>("share_bubble_pyq") == null) {
                            // 气泡大小应该与图标大小一致，使用 QMUIResHelper 获取属性值（像素单位）
                            val iconSize = QMUIResHelper.getAttrDimen(context, R.attr.qmui_bottom_sheet_grid_item_icon_size)

                            // 创建赚币气泡：使用与图标同样的尺寸（像素）
                            val bubbleView = ImageView(context).apply {
                                tag = "share_bubble_pyq"
                                setImageResource(R.drawable.ic_share_get_coin)
                                isClickable = false
                                isFocusable = false
                            }

                            // 设置气泡大小（像素） —— 与图标尺寸相同
                            val layoutParams = FrameLayout.LayoutParams(
                                iconSize,
                                iconSize
                            ).apply {
                                gravity = Gravity.TOP or Gravity.END
                                // With TOP|END gravity, the negative margins push the bubble 5dp
                                // past the right edge and 20dp above the top. At density 3 that is
                                // 15px and 60px. The clipping changes above keep this overhang
                                // visible.
                                marginEnd = -(5.dp)  // 向右超出 5dp
                                topMargin = -(20.dp)  // 向上超出 20dp
                            }
                            bubbleView.layoutParams = layoutParams

                            container.addView(bubbleView)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during the view surgery is only printed, and the sheet stays usable
            // without a bubble.
            e.printStackTrace()
        }
    }, 100)
}
