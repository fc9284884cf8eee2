/*
 * Sets one article's like flag in the recommend list, moves or removes that entry in the adapter's
 * model list, then sends matching RecyclerView notifications on the main thread. The list is
 * changed on the caller's coroutine context before switching to Dispatchers.Main. Where the entry
 * goes depends on whether the view model holds a positive dislike index for the current recommend
 * type.
 */
package com.pelralia.melmenex.main

import com.drake.brv.utils.bindingAdapter
import com.pelralia.melmenex.bean.More
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /**
     * 局部更新列表项的点赞/踩状态
     */
    internal suspend fun NewReadFragment.updateItemLikeDislikePartial(operateType: Int, articleId: Int) {
        val adapter = recommendAdapter
        val models = adapter.models ?: return

        val itemPosition = models.indexOfFirst { it is More && it.id == articleId }
        if (itemPosition < 0) return

        val item = models[itemPosition] as? More ?: return

        // 获取当前推荐类型及对应的踩位置信息
        val state = readViewModel.articleListState.value
        val currentType = state.currentRecommendType
        // A missing key falls back to 0, and only a positive value turns on the reordering
        // branches.
        val dislikedPos = state.dislikedDisplayIndexByType[currentType] ?: 0
        val hasDisliked = dislikedPos > 0

        // 第一个非点赞Item的位置，没有则为列表末尾
        val likedCount = if (hasDisliked) {
            // This is the length of the leading run of liked More items, e.g. [liked, liked,
            // other] gives 2; if every item is liked it is models.size.
            models.indexOfFirst { !(it is More && it.isLike == 1) }.let {
                if (it < 0) models.size else it
            }
        } else {
            models.size
        }

        when (operateType) {
            1 -> { // 点赞
                item.isLike = 1
                if (hasDisliked) {
                    // 有踩Item时：移动到列表尾部
                    val mutableModels = models as MutableList<Any?>
                    val removedItem = mutableModels.removeAt(itemPosition)
                    mutableModels.add(removedItem)
                    // The item was appended, so its new position is the last index, and the move
                    // notification runs from the old index to the end.
                    val newPos = mutableModels.size - 1
                    withContext(Dispatchers.Main) {
                        binding.rvBooks.bindingAdapter.notifyItemMoved(itemPosition, newPos)
                        binding.rvBooks.bindingAdapter.notifyItemChanged(newPos, listOf("isLike"))
                    }
                } else {
                    // 无踩Item时：直接移除
                    (models as MutableList<Any?>).removeAt(itemPosition)
                    withContext(Dispatchers.Main) {
                        binding.rvBooks.bindingAdapter.notifyItemRemoved(itemPosition)
                    }
                }
            }

            2 -> { // 踩
                item.isLike = 0
                if (hasDisliked) {
                    // 有踩Item时：移动到点赞区末尾
                    val mutableModels = models as MutableList<Any?>
                    val removedItem = mutableModels.removeAt(itemPosition)
                    // Removing the item first shifts the later indices. With likedCount 3, an item
                    // at 1 lands at 2 and an item at 5 lands at 3.
                    val adjustedTarget = if (itemPosition < likedCount) likedCount - 1 else likedCount
                    mutableModels.add(adjustedTarget, removedItem)
                    withContext(Dispatchers.Main) {
                        binding.rvBooks.bindingAdapter.notifyItemMoved(itemPosition, adjustedTarget)
                        binding.rvBooks.bindingAdapter.notifyItemChanged(adjustedTarget, listOf("isLike"))
                    }
                } else {
                    // 无踩Item时：直接更新
                    withContext(Dispatchers.Main) {
                        // The "isLike" payload asks the adapter for a partial rebind of this row
                        // instead of a full one.
                        binding.rvBooks.bindingAdapter.notifyItemChanged(itemPosition, listOf("isLike"))
                    }
                }
            }
        }
    }
