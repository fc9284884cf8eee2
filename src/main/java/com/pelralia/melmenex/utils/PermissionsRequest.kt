/*
 * Runs a recording callback only once audio permission is held, plus the two external-storage
 * permissions before API 33. When anything is missing, an explanatory dialog appears first and the
 * system request runs only after OK is tapped. The activity-result launcher is registered when the
 * extension is called, so the call must happen before the activity is started.
 */
package com.pelralia.melmenex.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pelralia.melmenex.dialog.TwoButtonDialog
import com.pelralia.melmenex.view.CustomToast

fun ComponentActivity.requestRecordAudioPermission(onGranted: () -> Unit): RequestLauncher {
    // On TIRAMISU (API 33) and later only RECORD_AUDIO is required; on API 30, for example, all
    // three entries must be granted.
    val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Every required permission must be granted; a permission missing from the result map counts as denied.
        if (requiredPermissions.all { permission -> it[permission] == true }) {
            onGranted()
        } else {
            CustomToast.showToast(this, "需要麦克风和存储权限才能录音", 2000)
        }
    }
    return RequestLauncher {
        if (checkRecordPermission(requiredPermissions)) {
            onGranted()
        } else {
            // Cancel only dismisses the dialog, so onGranted never runs and no system prompt
            // appears.
            showPermissionIllustrateDialog(this) {
                launcher.launch(requiredPermissions)
            }
        }
    }
}

/**
 * True only when every permission in the array is currently granted, so nothing is re-requested
 * when all are held.
 */
private fun ComponentActivity.checkRecordPermission(requiredPermissions: Array<String>): Boolean {
    return requiredPermissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

private fun showPermissionIllustrateDialog(target: Activity, onRequest: () -> Unit) {
    val dialog = TwoButtonDialog(target)
    dialog.setMsg("适趣中文申请麦克风和存储权限 \n用于录制音频以发布作品")
    dialog.setShowClose(false)
    dialog.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
        override fun onCancelClick() {
            dialog.dismiss()
        }

        override fun onOkClick() {
            dialog.dismiss()
            onRequest()
        }
    })
    dialog.show()
}
