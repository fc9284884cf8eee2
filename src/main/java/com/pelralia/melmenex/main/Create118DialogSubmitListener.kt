/*
 * Forwards each submitted string unchanged to readViewModel.submitSourceInfo.
 */
package com.pelralia.melmenex.main

/**
 * 功能描述：购买反馈弹窗提交监听
 */
class Create118DialogSubmitListener(
    private val fragment: NewReadFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.readViewModel.submitSourceInfo(it)
    }

}
