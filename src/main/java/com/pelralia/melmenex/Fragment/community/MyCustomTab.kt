/*
 * Tab entity with a title and selected icon; the unselected icon is always -1.
 */
package com.pelralia.melmenex.Fragment.community

import com.flyco.tablayout.listener.CustomTabEntity

class MyCustomTab(val title: String, val selectedRes: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedRes

    override fun getTabUnselectedIcon(): Int = -1
}
