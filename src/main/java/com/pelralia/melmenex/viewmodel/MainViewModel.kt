/*
 * Holds one atomic flag, fromReadReport, which starts false.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel

import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel : BaseViewModel() {

    val fromReadReport = AtomicBoolean(false)
}
