package com.pelralia.knowledge.ui.fragment

class ClassifyAddTypeLayout1(
    private val layout: Int,
) : (Any, Int) -> Int {
    /**
     * Returns the same layout for every model and position; both arguments are ignored.
     */
    override fun invoke(holderModel: Any, holderPosition: Int): Int = layout
}
