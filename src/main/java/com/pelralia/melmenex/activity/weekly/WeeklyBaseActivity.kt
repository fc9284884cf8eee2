/*
 * Base class for weekly screens that adds shareToWx, which passes a poster file path and optional
 * text to WxShareUtil.
 */
package com.pelralia.melmenex.activity.weekly

import androidx.databinding.ViewDataBinding
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.utils.WxShareUtil

abstract class WeeklyBaseActivity<B : ViewDataBinding, V : BaseViewModel> : SqBindActivity<B, V>() {

    protected fun shareToWx(posterFilePath: String, content: String?) {
        WxShareUtil.shareToWx(posterFilePath, content)
    }
}
