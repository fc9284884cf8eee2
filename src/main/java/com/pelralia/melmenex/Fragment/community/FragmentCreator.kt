/*
 * Pairs a view id with a factory that may return no fragment.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.annotation.IdRes
import com.pelralia.melmenex.base.BaseFragment

class FragmentCreator(@IdRes val resId: Int, val creator: () -> BaseFragment?)
