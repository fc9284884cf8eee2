/*
 * Runs the optional caller callback, skipping it when null, and then notifies the view model that
 * preloading finished.
 */
package com.pelralia.melmenex.activity

internal class PreloadCompleteAction(
    private val onComplete: (() -> Unit)?,
    private val activity: DogDevelopActivity
) : () -> Unit {

    override fun invoke() {
        onComplete?.invoke()

        activity.mViewModel.notifyPreloadCompleted()
        println("所有动画资源预下载完成")
    }
}
