/*
 * Shared stateless object passed to BRV's setup for nested lists; its body leaves the adapter and
 * view as given.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

internal object RecyclerSetupHandler : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(it: BindingAdapter, rv: RecyclerView) {
    }
}
