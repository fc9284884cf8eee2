/*
 * Each value is one shared instance, created once when Kotlin initializes this file's top-level
 * properties.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.base.GetResponseArrayRunnable
import com.pelralia.melmenex.base.GetResponseObjRunnable

/** 本包 UseCase 使用的短名，同 base.GetResponseObjRunnable / GetResponseArrayRunnable */
val ResponseObjRunnable = GetResponseObjRunnable()
val ResponseArrayRunnable = GetResponseArrayRunnable()
