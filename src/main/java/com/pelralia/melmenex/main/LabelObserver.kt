/*
 * Reacts to label changes: a label sets the spinner text and switches the recommend tag to its
 * value, while null passes a null tag and leaves the text unchanged.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.Label

/**
 * Label 变化观察者
 */
class LabelObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(label: Label?) {
        if (label != null) {
            fragment.binding.spinnerLaberl.setText(label.labelName)
            fragment.readViewModel.switchRecommendTag(label.labelValue)
        } else {
            fragment.readViewModel.switchRecommendTag(null)
        }
    }
}
