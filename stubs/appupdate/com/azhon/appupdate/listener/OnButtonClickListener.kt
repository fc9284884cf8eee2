package com.azhon.appupdate.listener

/** The update dialog's button taps, as AppUpdate reports them: UPDATE or CANCEL. */
interface OnButtonClickListener {
    fun onButtonClick(id: Int)

    companion object {
        const val UPDATE = 0
        const val CANCEL = 1
    }
}
