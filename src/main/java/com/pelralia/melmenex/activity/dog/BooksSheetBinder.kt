/*
 * Fills a bottom dialog with a horizontally browsable list of recommended books and wires its
 * arrow, close and cover-click controls. The recommends list becomes the RecyclerView models, and
 * each row shows a cover, a rating and a count line. A single local index is shared by both arrow
 * handlers, which step it one row at a time. Tapping a cover leaves the chat entirely for the
 * chosen book.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.constant.MobConstants

class BooksSheetBinder(
    private val books: AirticleListBean,
    private val activity: DogAIChatActivity
) : OnBindView<BottomDialog>(R.layout.dialog_dm_chosen_book) {
    override fun onBind(dialog: BottomDialog?, v: View?) {
        // 推荐阅读列表
        val rv = if (v!= null) { v.findViewById<RecyclerView>(R.id.rvBook)} else null
        rv?.linear()?.setup {
            addType<More>(R.layout.item_ai_book_select)
            onBind {
                val book = getModel<More>()
                val cover = findView<ImageView>(R.id.book_image)
                Coil.imageLoader(cover.context).enqueue(ImageRequest.Builder(cover.context)
                    .data(book.cover).target(cover).build())
                cover.singleClick {
                    // The event is logged before the dialog closes and the book screen opens;
                    // finishing the activity afterwards removes the chat from the back stack.
                    MobConstants.pushWithDefault(activity, "chatbot_recommend_book_click", null)
                    dialog?.dismiss()
                    activity.gotoStoryIndex(book)
                    activity.finish()
                }
                findView<TextView>(R.id.tvUnGet).text = "${book.newWord}个生字"
                // The rating bar takes readFlag as is, converted to Float, for its star value.
                findView<RatingBar>(R.id.start_rt).rating = book.readFlag.toFloat()
                findView<TextView>(R.id.book_title).text = book.title
            }
        }?.models = books.recommends
        // 选择推荐阅读列表
        var current = 0
        if (v != null) {
            v.findViewById<View>(R.id.ic_chosen_left_arrow)?.singleClick {
                if (rv != null) {
                    val index = current - 1
                    val count = rv.bindingAdapter.itemCount
                    // The bounds check makes presses at either end do nothing: with 3 books, left
                    // from 0 gives -1 and right from 2 gives 3, both ignored.
                    if (index < 0 || index >= count) return@singleClick
                    rv.scrollToPosition(index)
                    current = index
                }
            }
        }
        if (v != null) {
            v.findViewById<View>(R.id.ic_chosen_right_arrow)?.singleClick {
                if (rv != null) {
                    val index = current + 1
                    val count = rv.bindingAdapter.itemCount
                    if (index < 0 || index >= count) return@singleClick
                    rv.scrollToPosition(index)
                    current = index
                }
            }
        }
        if (v != null) {
            v.findViewById<View>(R.id.ic_chosen_close)?.singleClick {
                dialog?.dismiss()
            }
        }
    }
}
