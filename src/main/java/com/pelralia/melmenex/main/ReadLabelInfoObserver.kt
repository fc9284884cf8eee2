/*
 * Shows the label spinner layout only when label info exists with a positive defaultLabel; null
 * info hides it.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.ReadLabelInfo
import com.pelralia.melmenex.utils.setVisible

/**
 * ReadLabelInfo 观察者
 */
class ReadLabelInfoObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(info: ReadLabelInfo?) {
        if (info != null) {
            fragment.binding.spinnerLayout.apply {
                // A defaultLabel of zero or below also hides it.
                setVisible(info.defaultLabel > 0)
            }
        } else {
            fragment.binding.spinnerLayout.apply {
                setVisible(false)
            }
        }
    }
}
