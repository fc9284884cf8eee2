package com.pelralia.melmenex.activity.dog

/**
 * 描述：空操作回调
 * 不执行任何操作
 */
class EmptyAction : () -> Unit {
    /**
     * Fills any () -> Unit callback slot that should do nothing.
     */
    override fun invoke() {
        // 空实现
    }
}
