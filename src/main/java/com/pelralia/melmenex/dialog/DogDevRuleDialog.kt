/*
 * Shows a fixed rules text in a dialog and styles the diamond marker at the start of each section.
 * Both the close icon and the confirm image only dismiss. init builds a SpannableString from the
 * text and collects the index of every marker. It then attaches a color span and a size span to
 * each marker before setting the result on the content TextView. Only the marker characters are
 * styled, and the heading words after them keep the default style.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.melmenex.R

class DogDevRuleDialog(private val mContext: Context) : BaseDialog(mContext) {

    override fun layoutId(): Int {
        return R.layout.dialog_dog_dev_rule
    }


    override fun init() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivOk).setOnClickListener { dismiss() }

        val spanContent =
            "◆ 云养倒霉狗：\n   云养倒霉狗需要每天对倒霉狗进行喂养、洗漱、一起阅读。喂养、洗漱、阅读10分钟全部完成后即可完成今日打卡。\n   打卡完成后可以增加倒霉狗的经验值进行等级升级，帮助倒霉狗成长。\n◆ 云养方式：\n1、喂养：\n    倒霉狗需要喂养才能填饱肚子。为了不让倒霉狗饿肚子，可以完成每天的阅读任务获取金币来给倒霉狗喂食。\n2、洗漱：\n    倒霉狗很爱干净的！为了能让倒霉狗保持干净，可以为倒霉狗洗漱，完成每天的阅读任务获取金币就可以给倒霉狗洗漱啦~\n3、阅读：\n    用户可通过与倒霉狗一起阅读有趣绘本完成阅读任务，让倒霉狗不那么无聊。\n◆ 获取金币和经验值：\n1、金币获得：\n    完成每日阅读任务可获得金币奖励。\n    连续打卡一周不间断也可以获得额外的50个金币奖励。\n2、经验值获得：\n    用户每天完成养倒霉狗（喂养、洗漱、阅读）后即可完成打卡，打卡成功可获得经验值奖励，用来进行等级升级。等级越高可解锁更多有趣好玩的场景。\n◆ 参与条件\n    活动参与用户必须为示例学习平台注册用户，登陆后即可参与。"

        val spannableString = SpannableString(spanContent)

        val keywordIndices = mutableListOf<Int>()
        // Each search starts one past the previous hit, so the same marker is not found twice.
        // indexOf returns -1 once no marker remains, which ends the loop; markers at 0 and 40 give
        // [0, 40].
        var index = spanContent.indexOf("◆")

        while (index >= 0) {
            keywordIndices.add(index)
            index = spanContent.indexOf("◆", index + 1)
        }

        for (keywordIndex in keywordIndices) {
            val foregroundSpan = ForegroundColorSpan(Color.parseColor("#FFFF9500"))
            // The true flag makes 14 a dip size rather than pixels. Each span covers [index, index
            // + 1), which is the marker alone.
            val absoluteSizeSpan = AbsoluteSizeSpan(14, true)

            spannableString.setSpan(
                foregroundSpan,
                keywordIndex,
                keywordIndex + 1,
                0
            )
            spannableString.setSpan(
                absoluteSizeSpan,
                keywordIndex,
                keywordIndex + 1,
                0
            )
        }


        findViewById<TextView>(R.id.tvContent).text = spannableString
    }
}
