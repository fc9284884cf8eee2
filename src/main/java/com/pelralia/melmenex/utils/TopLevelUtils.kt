/*
 * Shared top-level helpers for the app: checking device size, launching activities, formatting
 * dates and durations, showing toasts, reading the numeric uid from SPManager, saving a base64
 * image to DCIM, routing link query parameters to screens and loading rounded images with Coil.
 * Most helpers take their Context from QDApplication.getContext() instead of from the caller, so
 * toasts and broadcasts can be fired from anywhere once the application exists. The String
 * extension variants carry @JvmName because on the JVM an extension on String compiles to the same
 * signature as the top-level function of the same name, and the two would clash.
 */
package com.pelralia.melmenex.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.ImageView

import cn.drarolix.common.sp.SPManager

import coil.Coil
import coil.request.ImageRequest

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.activity.DecoratesActivity
import com.pelralia.melmenex.activity.MyAwardActivity
import com.pelralia.melmenex.activity.NewLoginPhoneActivity
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.activity.VoiceActivity
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.view.CustomToast
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An AtomicBoolean, so callers on any thread can read or flip it once with compareAndSet; nothing
 * in this file reads it.
 */
val firstOpen = AtomicBoolean(true)

/**
 * Index 0 is Sunday, so Calendar.DAY_OF_WEEK (SUNDAY = 1 .. SATURDAY = 7) minus 1 indexes it
 * directly.
 */
private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
fun Context.isPad(): Boolean {//true：pad     false:phone
    // Smallest width does not change on rotation, so a device counts as a pad in both orientations
    // once its shorter side is at least 600dp.
    return resources.configuration.smallestScreenWidthDp >= 600
}

fun Context.startCommonActivity(intentProvider: () -> Intent) {
    startActivity(intentProvider())
}

fun Context.startNewTaskActivity(intentProvider: () -> Intent) {
    val intent = intentProvider()
    // CLEAR_TASK only takes effect together with NEW_TASK; the pair discards the existing back
    // stack, so the launched activity becomes the only one in its task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun Context.startNewTaskMainActivity() {
    val intent = Intent(this, QDMainActivity::class.java)
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}
fun formatDate(calendar: Calendar): String {
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1 // Calendar is 0-indexed
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return "${year}年${month}月${day}日"
}

/**
 * Hours are not wrapped at 24. For example, 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 =
 * 2 and seconds 5,000 / 1000 = 5, so the result is "01:02:05". Hours above 99 simply print with
 * more digits.
 */
fun formatTime(millis: Long): String {
    val hours = millis / (1000 * 60 * 60)
    val minutes = (millis % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (millis % (1000 * 60)) / 1000

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
fun getCurrentDateAndDayOfWeek(): Pair<String, String> {
    val calendar = Calendar.getInstance()
    // Uses the device's default time zone, since Calendar.getInstance() is called with no
    // arguments.
    val dayOfWeek = WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    val currentDate = formatDate(calendar)

    return Pair(currentDate, dayOfWeek)
}

// 星期一..星期六 -> 1..6，星期日 -> 7，其他 -> -1
fun dayOfWeekToNumber(dayOfWeekString: String): Int {
    return when (dayOfWeekString) {
        "星期一" -> 1
        "星期二" -> 2
        "星期三" -> 3
        "星期四" -> 4
        "星期五" -> 5
        "星期六" -> 6
        "星期日" -> 7
        else -> -1
    }
}

/**
 * A null msg falls back to the default network-error text.
 */
fun tipsNetError(msg: String?=null) {
    tips(msg?: "网络异常，请稍后重试")
}

fun tips(msg:String) {
    CustomToast.showToast(QDApplication.getContext(),msg,2000)
}

@JvmName("tipsNetErrorOf")
fun String?.tipsNetError() = tipsNetError(this)

@JvmName("tipsOf")
fun String.tips() = tips(this)

@JvmName("getMyUidFormSPOf")
fun Context.getMyUidFormSP(): Int = getMyUidFormSP(this)

/**
 * A stored uid such as "123_abc" is cut at the first underscore and parses to 123. A uid with no
 * underscore is parsed whole. A null or non-numeric uid yields 0 through the catch.
 */
fun getMyUidFormSP(context: Context): Int {

    val uidStr = SPManager.getUid(context)?.let {
        it.indexOf('_').takeIf { it != -1 }?.let { idx ->
            it.substring(0,idx)
        }?: it
    }.orEmpty()
    return  try {
        Integer.parseInt(uidStr ?: "")
    } catch (e: Exception) {
        0
    }
}

fun saveBase64ToGallery(base64String: String) {
    // If external storage is not mounted, the function shows a toast and does nothing more.
    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
        CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000)
        return
    }
    val bytes = Base64.decode(base64String, Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    // Bytes that do not decode to an image return silently, with no toast.
    if (bitmap == null) {
        return
    }
    val appDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
    if (!appDir.exists()) {
        appDir.mkdir()
    }
    // The name comes from the current millis, so two saves in the same millisecond write to the
    // same file.
    val fileName = System.currentTimeMillis().toString() + ".jpg"
    val file = File(appDir, fileName)
    try {
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000)
        return
    } catch (e: IOException) {
        e.printStackTrace()
        return
    }

    val values = ContentValues()
    values.put("_data", file.absolutePath)
    values.put("mime_type", "image/jpeg")
    // Asks the media scanner to index the new file so it shows up in the gallery.
    QDApplication.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
    CustomToast.showToast(QDApplication.getContext(), "保存图片成功", 2000)
}

/**
 * Every query entry is copied into the bundle. The articleId and ipAudioId keys pick a screen and
 * mark login as required, while page picks a screen from its value. If several routing keys are
 * present, the key iterated last sets the intent, and HashMap iteration order is unspecified.
 */
fun handleUmengLink(context: Context, path: String, query_params: HashMap<String, String>, mInstall_params: HashMap<String, String>?) {
    Log.i("mob", "-----onLink-----")
    // 处理普通的短链跳转：根据链接中的参数跳转到相应的页面
    var to_login = false
    var intent: Intent? = null
    val bundle = Bundle()                //创建bundle用于传递所有参数

    if (!query_params.isEmpty()) {
        for ((key, value) in query_params) {
            bundle.putString(key, value)
            when (key) {
                "articleId" -> {
                    intent = Intent(context, StoryIndexActivity::class.java)
                    intent.putExtra("like", "")
                    to_login = true
                }
                "ipAudioId" -> {
                    intent = Intent(context, VoiceActivity::class.java)
                    to_login = true
                }
                "page" -> {
                    val page = query_params["page"]
                    var otherUserId = 0
                    if (query_params["otherUserId"] != null) {
                        // A missing or non-numeric otherUserId becomes 0.
                        otherUserId = query_params["otherUserId"]!!.toIntOrNull() ?: 0
                    }

                    if (page == "imageCollection") {
                        intent = Intent(context, DecoratesActivity::class.java)
                        intent.putExtra("otherUserId", otherUserId)
                    } else if (page == "awardCollection") {
                        intent = Intent(context, MyAwardActivity::class.java)
                        intent.putExtra("otherUserId", otherUserId)
                    }
                }
            }

        }
        // The params bundle is attached only when some key produced an intent, so a link with no
        // routing key starts nothing.
        if (intent != null) {
            intent.putExtra("params", bundle)
        }
    }

    val install_params = Bundle()

    if (mInstall_params != null && !mInstall_params.isEmpty()) {
        for ((key, value) in mInstall_params) {
            install_params.putString(key, value)
        }

        if (intent != null) {
            intent.putExtra("install_params", install_params)
        }
    }

    // A null intent with no login requirement does nothing. When login is required and the user is
    // not logged in, the login screen replaces the whole task instead.
    if (!to_login || SPManager.isLogined(context)) {
        intent?.let { context.startActivity(it) }
    } else {
        CustomToast.showToast(QDApplication.getContext(), "请先登录", 2000)
        intent = Intent(context, NewLoginPhoneActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}

fun needShowParentClassDialog(data: ParentClassData?): Boolean {
    if (data == null) {
        return false
    }
    // groupType 1 or 3 always shows the dialog. Type 2 needs a non-empty link. Any other type
    // returns false.
    if ((data.groupType == 2 && data.link?.isNotEmpty() == true) || data.groupType == 1 || data.groupType == 3) {
        return true
    }
    return false
}

/**
 * 加载圆角图片
 * @receiver ImageView
 * @param data Any?
 * @param radius Int
 * @param cornerType Int
 */
fun ImageView.loadCorne(data: Any?, radius: Int=0, cornerType: Int=0) {
    // enqueue is asynchronous; the image is set on this view when Coil finishes loading. With the
    // defaults, radius and cornerType are both passed as 0.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(this.context)
            .transformations(ZKColiRoundCornersTransform(radius, cornerType))
            .data(data)
            .target(this@loadCorne)
            .build()
    )
}
