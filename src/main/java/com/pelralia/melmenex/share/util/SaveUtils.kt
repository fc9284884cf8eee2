/*
 * Writes a bitmap as a JPEG into the shared Pictures/SqShare folder through MediaStore and returns
 * its content Uri, or null on any failure. saveBitmapToFile inserts the MediaStore row first and
 * then streams the compressed image into it. If writing fails, it removes that row again.
 * getVideoCoverUri reuses an image already indexed under a fixed display name if isReadableImage
 * shows that it decodes. Otherwise it deletes that entry and saves a fresh copy from a drawable
 * resource through saveBitmapToFile.
 */
package com.pelralia.melmenex.share.util

import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R

import java.io.IOException

/**
 * 保存成功后返回图片 Uri
 */
@JvmOverloads
fun saveBitmapToFile(bitmap: Bitmap, fName: String? = null): Uri? {
    val resolver = QDApplication.getContext().contentResolver
    // Without a name, the current millisecond clock is used, so a clock value of 123 yields
    // SQ_Share_123.jpg.
    val fileName = fName ?: "SQ_Share_${System.currentTimeMillis()}.jpg"
    var insertedUri: Uri? = null

    return try {
        // 1. 配置图片元数据
        val imageValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") // 明确指定 MIME 类型
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SqShare")
        }

        // 2. 插入 MediaStore 记录
        val uri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            imageValues
        ) ?: return null
        // Declared outside the try so the catch block can delete a row whose image was never fully
        // written, including when openOutputStream gives null and the NullPointerException below
        // is thrown.
        insertedUri = uri

        // 3. 流式写入文件
        resolver.openOutputStream(uri)?.use { outputStream ->
            val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            if (!success) throw IOException("JPEG 压缩失败")
            Log.i("MediaSaver", "图片保存成功：$uri")
        } ?: throw NullPointerException("输出流获取失败")

        uri // 返回保存的 Uri
    } catch (e: Exception) {
        // 4. 异常处理
        Log.e("MediaSaver", "保存失败 [${e.javaClass.simpleName}]: ${e.message ?: "未知错误"}", e)
        // runCatching keeps a failing delete from escaping the handler, so the function still
        // returns null rather than throwing.
        insertedUri?.let { runCatching { resolver.delete(it, null, null) } }
        null // 返回空 Uri 表示失败
    }
}

/**
 * 获取视频封面 Uri（已存在则直接返回）
 */
fun getVideoCoverUri(): Uri? {
    val context = QDApplication.getContext()
    val coverFileName = "SQ_Video_Cover.jpg"

    // 尝试从媒体库查询已存在的封面
    queryExistingFile(coverFileName)?.let {
        // A row found by name may point at an empty or broken file, so it is reused only when its
        // header decodes to a positive size; otherwise it is deleted and regenerated below.
        if (isReadableImage(it)) {
            Log.i("VideoCover", "封面已存在：$it")
            return it
        }
        runCatching { context.contentResolver.delete(it, null, null) }
    }

    return try {
        // 从资源加载封面
        val bitmap = BitmapFactory.decodeResource(context.resources,
            R.drawable.img_video_share_cover) ?: throw IOException("无法加载封面图片资源")

        // 保存到媒体库
        saveBitmapToFile(bitmap, coverFileName).also { uri ->
            Log.i("VideoCover", "封面保存成功：$uri")
        }
    } catch (e: Exception) {
        Log.e("VideoCover", "封面保存失败: ${e.message}", e)
        null
    }
}

private fun isReadableImage(uri: Uri): Boolean = try {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    QDApplication.getContext().contentResolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, options)
    }
    // With inJustDecodeBounds only the header is read and no pixels are allocated; if decoding
    // fails or no stream opens, the sizes stay non-positive and this yields false.
    options.outWidth > 0 && options.outHeight > 0
} catch (e: Exception) {
    false
}

/**
 * 根据文件名查询 MediaStore 中的已有文件
 */
private fun queryExistingFile(fileName: String): Uri? {
    val context = QDApplication.getContext()
    val resolver = context.contentResolver
    val projection = arrayOf(MediaStore.MediaColumns._ID)

    // Matches on display name alone, not on RELATIVE_PATH, and returns only the first row, in
    // whatever order the provider gives with a null sort order; use closes the cursor even on the
    // early return.
    resolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        "${MediaStore.MediaColumns.DISPLAY_NAME} = ?",
        arrayOf(fileName),
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }
    }
    return null
}
