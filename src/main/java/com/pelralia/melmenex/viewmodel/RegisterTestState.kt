/*
 * Holds the state of a paged word test: the first currentTestWordNum entries of allWords come
 * first, followed by the unusual words, split into pages of pageSize. Every derived property is
 * recomputed from the fields on each read, so moving to another page means copying the state with
 * a new currentPage. Unusual-word pages start right after the common pages, and the numbering in
 * the range text continues across both parts. Whether a word is known is read from its test flag,
 * where 1 means known.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.Word
import kotlin.math.ceil

data class RegisterTestState(
    // 所有词语数据
    val allWords: List<Word> = emptyList(),
    // 注册测试词语数量
    val registerTestWordNum: Int = 0,
    // 当前通识测试词语数量
    val currentTestWordNum: Int = 0,
    // 生僻字列表
    val unusualWords: List<Word> = emptyList(),

    // 当前页码（从1开始）
    val currentPage: Int = 1,
    // 每页显示数量
    val pageSize: Int = 16,

    // 是否正在测试生僻字（排在最后）
    val isTestingUnusual: Boolean = false,

    // 测试开始时间
    val startTime: Long = System.currentTimeMillis(),

    // 刷新测试页面的时间戳
    val refreshTimestamp: Long = 0
) {

    // 当前通识测试的词语列表（取 allWords 的前 currentTestWordNum 个）
    val currentTestWords: List<Word>
        get() = if (currentTestWordNum > 0) {
            // take returns the whole list when currentTestWordNum exceeds the size of allWords.
            allWords.take(currentTestWordNum)
        } else {
            emptyList()
        }

    // 通识测试部分总页数
    val commonTotalPages: Int
        get() = if (currentTestWords.isEmpty()) 0 else ceil(currentTestWords.size.toDouble() / pageSize).toInt()

    // 生僻字部分总页数
    val unusualTotalPages: Int
        get() = if (unusualWords.isEmpty()) 0 else ceil(unusualWords.size.toDouble() / pageSize).toInt()

    // 总页数
    val totalPages: Int
        get() = commonTotalPages + unusualTotalPages

    // 生僻字部分起始页码
    val unusualStartPage: Int
        get() = commonTotalPages + 1

    // 当前页显示的词语列表
    val currentPageWords: List<Word>
        get() {
            // For example, with 20 common words and pageSize 16 there are 2 common pages, so page
            // 3 falls through to unusual page index 0.
            return if (currentPage <= commonTotalPages) {
                // 通识测试部分
                val startIndex = (currentPage - 1) * pageSize
                val endIndex = minOf(startIndex + pageSize, currentTestWords.size)
                // A page below 1 gives a negative start, and a page past the end gives start ≥
                // end; both cases return an empty list instead of throwing.
                if (startIndex >= 0 && startIndex < endIndex) {
                    currentTestWords.subList(startIndex, endIndex)
                } else {
                    emptyList()
                }
            } else {
                // 生僻字部分
                val unusualPageIndex = currentPage - unusualStartPage
                val startIndex = unusualPageIndex * pageSize
                val endIndex = minOf(startIndex + pageSize, unusualWords.size)
                if (startIndex >= 0 && startIndex < endIndex) {
                    unusualWords.subList(startIndex, endIndex)
                } else {
                    emptyList()
                }
            }
        }

    // 当前页字数范围文本
    val currentPageRangeText: String
        get() {
            val pageWords = currentPageWords
            if (pageWords.isEmpty()) return ""

            val startNum = if (currentPage <= commonTotalPages) {
                (currentPage - 1) * pageSize + 1
            } else {
                // Continues after the common words: with 20 common words, page 3 and pageSize 16,
                // this gives 20 + 0 × 16 + 1 = 21.
                currentTestWords.size + (currentPage - unusualStartPage) * pageSize + 1
            }
            return "第$startNum-${startNum + pageWords.size - 1}字"
        }

    // 当前页是否全部已选
    val isCurrentPageAllSelected: Boolean
        get() {
            val pageWords = currentPageWords
            // An empty page returns false, so it never counts as all selected.
            return pageWords.isNotEmpty() && pageWords.all { it.test == 1 }
        }

    // 获取所有认识的词语
    val knownWords: List<Word>
        get() = (currentTestWords + unusualWords).filter { it.test == 1 }
}
