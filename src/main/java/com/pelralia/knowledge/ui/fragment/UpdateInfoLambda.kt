/*
 * Stores update info as JSON under updateInfo only when the server's versionCode is higher than
 * the installed one, and clears it otherwise; showAutomaticDialog runs in both cases.
 */
package com.pelralia.knowledge.ui.fragment

import com.azhon.appupdate.util.ApkUtil
import com.google.gson.Gson
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.dranerio.home.bean.UpdateInfo

private class UpdateInfoLambda(
    private val fragment: MainFragment,
) : (UpdateInfo) -> Unit {
    override fun invoke(it: UpdateInfo) {
        // Example: installed 5 and server 6 saves the JSON; equal codes clear it.
        if (ApkUtil.getVersionCode(fragment.mActivity) < it.versionCode) {
            ZKSpUtil.getInstance().setStringValue("updateInfo", Gson().toJson(it))
        } else {
            ZKSpUtil.getInstance().setStringValue("updateInfo", "")
        }
        fragment.showAutomaticDialog()
    }
}
