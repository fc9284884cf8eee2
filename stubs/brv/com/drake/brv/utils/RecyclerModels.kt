// Working replacement for BRV (not served): RecyclerView.setModels, called by that name.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
