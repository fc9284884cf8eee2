/*
 * Four top-level instances; the two names ending in Callback are separate objects of the same two
 * classes, not aliases of the first two values.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.GetResponseArrayRunnable
import com.pelralia.melmenex.base.GetResponseObjRunnable

/** 本包 UseCase 使用的短名，同 base.GetResponseObjRunnable / GetResponseArrayRunnable */
val ResponseObjRunnable = GetResponseObjRunnable()
val ResponseArrayRunnable = GetResponseArrayRunnable()
val getResponseObjCallback = GetResponseObjRunnable()
val getResponseArrayCallback = GetResponseArrayRunnable()
