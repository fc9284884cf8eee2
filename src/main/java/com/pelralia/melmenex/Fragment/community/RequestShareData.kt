/*
 * Fetches share data for a record, then closes the loading dialog and hands the result with scene,
 * name and title to the fragment's WeChat share.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestShareData(
    fragment: BaseCommunityFragment,
    recordId: Int,
    dialog: LoadingAlertDialog,
    scene: Int,
    name: String,
    shareTitle: String) {
    fragment.viewModel.getShareData(recordId).onSuccess {
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            fragment.shareToWeChat(scene, recordId, name, shareTitle, it)
        }
    }.onFailure {
        // The dialog is closed on failure too, before the error tip.
        dialog.dismiss()
        tipsNetError(it.message)
    }
}
