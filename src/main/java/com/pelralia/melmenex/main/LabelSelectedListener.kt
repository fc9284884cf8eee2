/*
 * Passes every selected label to the fragment's read view model as the current selection, with no
 * filtering or duplicate check here.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.Label

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LabelSelectedListener(private val fragment: NewReadFragment) : Lambda<Unit>(1), Function1<Label, Unit> {
        override fun invoke(label: Label) {
            fragment.readViewModel.updateCurrentSelectedLabel(label)
        }
    }
