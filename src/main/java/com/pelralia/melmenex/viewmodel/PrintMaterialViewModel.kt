/*
 * Holds state for a print-material screen: a category list kept in a StateFlow, the selected
 * category, and paging of materials within that category. The UI loads categories, calls
 * selectCategory, then asks for pages through the suspend loadMaterials. For each page,
 * loadMaterials returns the items plus a flag saying whether any came back. currentPage records
 * the last page that loaded successfully and returns to 1 whenever a different category is chosen.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.print.PrintArticleListModel
import com.pelralia.melmenex.bean.print.PrintListInfo
import com.pelralia.melmenex.usecase.GetPrintUseCase
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrintMaterialViewModel(): BaseViewModel() {

    private val getPrintUseCase = GetPrintUseCase()

    // 分类列表状态
    private val _categoriesState = MutableStateFlow<PrintListInfo>(PrintListInfo(false, emptyList()))
    val categoriesState: StateFlow<PrintListInfo> = _categoriesState.asStateFlow()

    // 当前选中的分类ID
    private val _selectedCategoryId = MutableStateFlow<Int?>(null)
    val selectedCategoryId: StateFlow<Int?> = _selectedCategoryId.asStateFlow()

    // 当前页码
    private var currentPage = 1
    private val pageSize = 20

    /**
     * 加载分类列表
     */
    fun loadCategories() {
        request {
            getPrintUseCase.getCategoryList().onSuccess {
                _categoriesState.value = it
            }.onFailure{
                tipsNetError(it.message)
                it.printStackTrace()
            }
        }
    }

    /**
     * 选中分类，重置页码
     */
    fun selectCategory(categoryId: Int) {
        // Selecting the category that is already selected keeps the current page, so tapping it
        // again does not restart paging.
        if (_selectedCategoryId.value != categoryId) {
            _selectedCategoryId.value = categoryId
            currentPage = 1
        }
    }

    /**
     * 加载素材列表
     */
    suspend fun loadMaterials(pageNum: Int): Pair<List<PrintArticleListModel>, Boolean> {
        // No selection, or an id of 0, yields an empty page with no more to load, and no request
        // is sent.
        val categoryId = _selectedCategoryId.value ?: return Pair(emptyList(), false)
        if (categoryId == 0) return Pair(emptyList(), false)

        getPrintUseCase.getResourceList(categoryId, pageNum, pageSize)
            .onSuccess{
                // currentPage moves only on success; for example, a failed request for page 3
                // leaves it at 2.
                currentPage = pageNum
                // Because Result.onSuccess is inline, this return exits loadMaterials itself; a
                // null or empty list returns (empty, false), which ends paging.
                return Pair(it?: emptyList(), !it.isNullOrEmpty())
            }.onFailure {
                tipsNetError(it.message)
                it.printStackTrace()
            }
        // Reached only when the request failed, after the error tip has been shown.
        return Pair(emptyList(), false)
    }

    /**
     * 获取当前页码
     */
    fun getCurrentPage(): Int = currentPage
}
