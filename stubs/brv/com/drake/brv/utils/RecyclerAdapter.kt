// Working replacement for BRV (not served): RecyclerView.getBindingAdapter, called by that name.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter
