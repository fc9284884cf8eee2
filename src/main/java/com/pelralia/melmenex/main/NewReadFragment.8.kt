package com.pelralia.melmenex.main

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.YUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.activity.ReplyListActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.ReadViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewReadFragment : BaseFragment() {
    private var didSeeProtectEye = 0
    private var timerJob: Job? = null
    private val dialogManager = DialogQueueManager()        // 对话框管理器


    private fun saveImageToGallery(drawable: Drawable?) {
        if (drawable == null) {
            return
        }
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            // createBitmap throws for a width or height of zero or less. Drawables without an
            // intrinsic size cannot be saved this way.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }

        // 检查外部存储是否可用
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            tips("sdcard未使用")
            return
        }

        // 获取外部存储的相册目录
        val photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile

        // 如果相册目录不存在则创建
        if (!photoDir.exists()) {
            photoDir.mkdir()
        }

        // 创建文件名
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(photoDir, fileName)

        // 将 bitmap 写入到文件
        try {
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            tips("请前往 \"设置\"-\"隐私设置\"中开启相册权限")
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // 插入图片信息到媒体库
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // 通知媒体扫描器更新
        requireContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
        tips("保存二维码成功")
    }



    /**
     * 将Dialog添加到队列
     * @param dialogType Dialog类型
     * @param showAction 显示Dialog的Lambda表达式
     */
    private fun addDialogToQueue(dialogType: DialogType, showAction: () -> Unit) {
        // With no context the dialog is dropped and never queued.
        context?.let {
            getReadViewModel().addDialog(
                it,
                dialogType,
                showAction,
                {
                    // Dismissing a queued dialog lets the manager move on to the next one.
                    dialogManager.onDialogDismissed() // 通知管理器当前Dialog已关闭
                }
            )
        }
    }

    /**
     * 通知Dialog队列当前Dialog已关闭
     */
    fun dialogQueueDismissed() {
        dialogManager.onDialogDismissed()
    }

    private fun initSpInfo() {
        context ?: return
        // 随身听状态保存
        val playloadSharedPreferences =
            context?.getSharedPreferences("voiceInfo", Context.MODE_PRIVATE)
        val playloadEdit = playloadSharedPreferences!!.edit()
        // The player state is reset to these defaults on every call.
        playloadEdit.putBoolean("isPlay", false)
        playloadEdit.putInt("currentIndex", -1)
        playloadEdit.putString("addressUrl", "")
        playloadEdit.putInt("voiceId", -1)
        playloadEdit.putString("voiceTitle", "")
        playloadEdit.putString("voiceCover", "")
        playloadEdit.putInt("voiceSecond", -1)
        // commit writes synchronously, so the reset is stored before the next group is read.
        playloadEdit.commit()

        val playloadSharedPreferences1 =
            context?.getSharedPreferences("播放方式", Context.MODE_PRIVATE)
        // Only "random" is rewritten to "loop". Any other stored mode is kept.
        var playloadstatus1 = playloadSharedPreferences1!!.getString("playMethod", "random")
        if (playloadstatus1 == "random") {
            val playloadEdit1 = playloadSharedPreferences1!!.edit()
            playloadEdit1.putString("playMethod", "loop")
            playloadEdit1.commit()
        }

        val playloadSharedPreferences2 =
            context?.getSharedPreferences("播放速度", Context.MODE_PRIVATE)
        val playloadEdit2 = playloadSharedPreferences2!!.edit()
        playloadEdit2.putFloat("playSpeed", 1.0f)
        playloadEdit2.commit()

        val SharedPreferences =
            context?.getSharedPreferences("定时方式", Context.MODE_PRIVATE)
        val edit = SharedPreferences!!.edit()
        edit.putString("timer", "不开启")
        edit.commit()

        val SharedPreferencesTwo =
            context?.getSharedPreferences("音频按钮", Context.MODE_PRIVATE)
        // The current value, default true, is written back, so the key always exists after this
        // call.
        val isChecked = SharedPreferencesTwo!!.getBoolean("isChecked", true)
        val editTwo = SharedPreferencesTwo!!.edit()
        if (isChecked) {
            editTwo.putBoolean("isChecked", true)
        } else {
            editTwo.putBoolean("isChecked", false)
        }
        editTwo.commit()
    }


    fun saveImage(image: Bitmap) {
        val fileName = "lorrarex_" + System.currentTimeMillis() + ".jpg"
        val dirFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "")
        //判断文件夹是否存在,如果不存在就创建，否则不创建
        if (dirFile.exists() || dirFile.mkdirs()) {
            val file = File(dirFile, fileName)
            //图片保存路径
            val filePath = file.absolutePath
            try {
                val fos = FileOutputStream(file)
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //获取file的绝对路径，用于广播通知图片更新
            galleryAddPic(filePath)
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000)
            SPUtil.setBooleanValue(context, "首页添加老师", "isAddTeacher", false)
        }
    }

    /**
     * 通知相册更新
     * @param path 图片绝对路径
     */
    private fun galleryAddPic(path: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(File(path))
        activity!!.sendBroadcast(mediaScanIntent)
    }



    /**
     * 处理活动点击
     * @param bean 活动数据
     * @param source 点击来源
     */
    fun handleActivityClick(bean: NewActivityBean?, source: String) {
        if (bean == null) return

        // 上报活动点击行为
        getReadViewModel().reportActivityClick(bean.id)

        // 处理页面跳转
        val jumpPage = bean.jumpPage
        val title = bean.title
        val id = bean.id
        val jumpPageType = bean.jumpPageType
        // jumpPage and title must not be null, or the !! throws.
        com.pelralia.melmenex.utils.handleActivityClick(
            context!!,
            jumpPage!!,
            title!!,
            id,
            jumpPageType,
            source
        )
    }



    /**
     * 跳转回复列表页
     */
    fun goReplyListActivity() {
        // A second tap within the double-click window is ignored.
        if (YUtils.isFastDoubleClick()) {
            return
        }
        // "tag" is reset to -1 before the reply list is opened.
        SPUtil.putInt(
            requireContext(),
            "更换绘本",
            "tag",
            -1
        )
        MobConstants.pushWithDefault(context, "Home_Message", null)
        startActivity(Intent(context, ReplyListActivity::class.java))
    }

    /**
     * 处理错误
     */
    private fun handleError(error: String) {
        Log.e(TAG, "处理错误: $error")

        // 显示网络错误提示
        tipsNetError(error)
    }

    /**
     * 处理页面暂停
     * 停止所有视频播放
     */
    private fun handlePagePause() {
        Log.d(TAG, "页面暂停")
        MobclickAgent.onPageEnd("首页阅读标签")
        // 停止所有Jz视频播放
        JZVideoPlayer.releaseAllVideos()
        JZVideoPlayerStandard.releaseAllVideos()
        // 更新新引导状态
        SPUtil.setStringValue(context, "新引导", "isNewLeading", "1")
    }


    /**
     * 清理资源
     */
    private fun cleanup() {
        Log.d(TAG, "清理资源")
    }

    /**
     * 启动护眼计时器
     */
    fun reStartEyeProtectTimer() {
        val currentTime = System.currentTimeMillis()
        val spTime = SPManager.getConstantTime(requireContext())
        val duration = currentTime - spTime
        // Whole minutes only. A duration of 20.5 minutes gives 20, which is not over 20.
        val min: Long = duration / (1000 * 60)

        when {
            min > 20 && didSeeProtectEye == 0 -> {
                // 超过20分钟，触发护眼提示
                showDialogByType(DialogType.EyeProtectDialog(""))
                SPManager.setConstantTime(requireContext(), currentTime)
                return
            }

            min > 10 && didSeeProtectEye == 1 -> {
                // 超过10分钟，触发护眼提示
                showDialogByType(DialogType.EyeProtectDialog(""))
                SPManager.setConstantTime(requireContext(), currentTime)
                return
            }
        }
        // 计算下一次触发时间（20分钟或10分钟阈值减去已用时间）
        val remainingTime = if (didSeeProtectEye == 0) {
            (20 * 60 * 1000) - duration
        } else {
            (10 * 60 * 1000) - duration
        }

        // If remainingTime is zero or less, no timer is started.
        if (remainingTime > 0) {
            resetTimer(remainingTime) {
                showDialogByType(DialogType.EyeProtectDialog(""))
            }
        }
    }

    /**
     * 启动定时器
     * @param durationMillis 定时器持续时间（毫秒）
     * @param onTimeout 定时器超时回调
     */
    private fun startTimer(durationMillis: Long, onTimeout: () -> Unit) {
        // runCatching only covers the launch. onTimeout runs later inside the coroutine, so
        // anything it throws is not caught here.
        runCatching {
            // Cancelling the earlier job first keeps at most one pending timeout. lifecycleScope
            // also cancels it when the fragment's lifecycle is destroyed.
            timerJob?.cancel()
            timerJob = lifecycleScope.launch {
                delay(durationMillis)
                onTimeout()
            }
        }
    }

    /**
     * 重置定时器
     * @param durationMillis 定时器持续时间（毫秒）
     * @param onTimeout 定时器超时回调
     */
    private fun resetTimer(durationMillis: Long, onTimeout: () -> Unit) {
        startTimer(durationMillis, onTimeout)
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }


    fun getReadFrom(): String {
        val currentState = getReadViewModel().articleListState.value
        // Returns "" when the state is not an ArticleListState or readFrom is null.
        return (currentState as? ReadViewModel.ArticleListState)?.articleListBean?.readFrom?.toString() ?: ""
    }

    /**
     * 跳转微信添加老师
     */
    private fun addTeacher(context: Context?, parentClassData: ParentClassData?) {
        if (context == null || parentClassData == null) {
            return
        }
        val api =
            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val msGPay = api.isWXAppInstalled
        // Without WeChat installed, the user is sent to the market and no event is logged.
        if (!msGPay) {
            CustomToast.showToast(
                context,
                "您的设备未安装微信，将跳转应用商店下载微信！",
                2000
            )
            MarketUtil.gotoMarketWeiXin(context)
            return
        }
        val groupType =
            if (parentClassData.groupType == 1) "21天" else if (parentClassData.groupType == 2) "7天" else "其他"
        val map = HashMap<String, String>()
        map["groupType"] = groupType
        MobclickAgent.onEvent(context, "Click_AddTeacher", map)
        if (!TextUtils.isEmpty(parentClassData.customerLink)) {
            val uri = Uri.parse("http://" + parentClassData.customerLink)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
            }
            // Without this check, startActivity throws when no activity can handle the link.
            val resolveActivity = intent.resolveActivity(context.packageManager)
            if (resolveActivity != null) {
                context.startActivity(intent)
            } else {
                android.util.Log.e("hkkk", "No Activity found to handle this Intent")
            }
        } else {
            android.util.Log.e("hkkk", "Invalid or null URI")
        }
    }

    /**
     * 阅读页-阅读时长计算
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun watchTime(startTime: Long, endTime: Long): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Formatting and parsing back drops the milliseconds of both times before they are
        // subtracted.
        val d1 = simpleDateFormat.format(endTime)
        val d2 = simpleDateFormat.format(startTime)
//        对于日期格式的转化，如果采用了不合格的日期表示方式，他就会抛异常。
        var day: Long = 0
        var hour: Long = 0
        var min: Long = 0
        var sec: Long = 0
        try {
            val dr1: Date = simpleDateFormat.parse(d1) as Date
            val dr2: Date = simpleDateFormat.parse(d2) as Date
            val diff: Long = dr1.getTime() - dr2.getTime()
//            时间差转化成天
            day = diff / (24 * 60 * 60 * 1000)
//            时间差转换成小时
            hour = diff / (60 * 60 * 1000) - day * 24
//            时间差转换成分钟
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
//        时间差转化成秒
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60

        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        // Only the leftover seconds below a full minute are returned, in milliseconds. Start 1000
        // and end 91500 format to 1 s and 91 s, so diff is 90000, min is 1, sec is 30, and the
        // result is 30000.
        return sec * 1000
    }

    /**
     * 千人计划点击
     */
    fun gotoTestThousandsActivity() {
        val dialog = JisuanDialog(context)
        // The dialog can only be closed through its buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setLeftBtnText("取消").setRightBtnText("确认").setCalculateOnRight(true)
            .setOnClickBottomListener(jisuanClickListener(dialog, this)).show()
    }

    inner class DialogFactory

    companion object {
        private const val TAG = "NewReadFragment"
    }

}
