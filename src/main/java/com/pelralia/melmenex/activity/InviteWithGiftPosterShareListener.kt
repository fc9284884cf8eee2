/*
 * Click handler that passes the captured source and the current contents of two Ref holders to the
 * activity's share bottom sheet.
 */
package com.pelralia.melmenex.activity

import android.view.View
import android.widget.ImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

/**
 * 海报点击分享监听器。
 *
 * 点击图片时调用 `activity.showLongVipShareBottomSheet`。
 */
internal class InviteWithGiftPosterShareListener(
    private val activity: InviteWithGiftActivity,
    private val source: String,
    private val dialogRef: Ref.ObjectRef<CustomDialog?>,
    private val viewRef: Ref.ObjectRef<View?>,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        // The refs are read at click time, not at construction, so a dialog or view assigned later
        // is still passed. Either element may be null.
        activity.showLongVipShareBottomSheet(
            source,
            dialogRef.element,
            viewRef.element,
        )
    }
}
