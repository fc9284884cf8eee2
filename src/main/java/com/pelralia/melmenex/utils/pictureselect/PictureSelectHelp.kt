@file:JvmName("PictureSelectHelpKt")

package com.pelralia.melmenex.utils.pictureselect

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.kongzue.dialogx.dialogs.BottomMenu
import java.io.File
import java.io.FileOutputStream

/**
 * 选择图片：底部菜单「拍照 / 从相册选择」，选好后复制到应用缓存目录，
 * 回调 (本地文件路径, 图片 uri)；取消或失败时路径为 null。
 */
fun ComponentActivity.showPictureSelectDialog(callback: (String?, String?) -> Unit) {
    BottomMenu.show(arrayOf("拍照", "从相册选择")).setOnMenuItemClickListener { _, _, index ->
        if (index == 0) takePhoto(callback) else pickFromAlbum(callback)
        false
    }
}

private fun ComponentActivity.takePhoto(callback: (String?, String?) -> Unit) {
    val key = "picture_select_camera_${System.nanoTime()}"
    var launcher: androidx.activity.result.ActivityResultLauncher<Void?>? = null
    launcher = activityResultRegistry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        launcher?.unregister()
        if (bitmap == null) {
            callback(null, null)
            return@register
        }
        val file = newImageFile()
        runCatching {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.onSuccess {
            callback(file.absolutePath, Uri.fromFile(file).toString())
        }.onFailure {
            callback(null, null)
        }
    }
    launcher.launch(null)
}

private fun ComponentActivity.pickFromAlbum(callback: (String?, String?) -> Unit) {
    val key = "picture_select_album_${System.nanoTime()}"
    var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
    launcher = activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri: Uri? ->
        launcher?.unregister()
        if (uri == null) {
            callback(null, null)
            return@register
        }
        val file = newImageFile()
        runCatching {
            contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        }.onSuccess {
            callback(file.absolutePath, uri.toString())
        }.onFailure {
            callback(null, null)
        }
    }
    launcher.launch("image/*")
}

private fun ComponentActivity.newImageFile(): File {
    val dir = File(cacheDir, "picture_select").apply { mkdirs() }
    return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
}
