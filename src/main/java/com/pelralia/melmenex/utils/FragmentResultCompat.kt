package com.pelralia.melmenex.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment Result 监听，交给 FragmentManager.setFragmentResultListener。
 */
object FragmentResultCompat {

    @JvmStatic
    fun setFragmentResultListener(
        fragmentManager: FragmentManager,
        requestKey: String,
        lifecycleOwner: LifecycleOwner,
        listener: (requestKey: String, bundle: Bundle) -> Unit
    ) {
        fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { key, bundle ->
            listener(key, bundle)
        }
    }
}
