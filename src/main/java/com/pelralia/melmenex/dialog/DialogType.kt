/*
 * Gives each kind of queued popup on two pages its own nested subclass of an abstract base that
 * declares no members. Each subclass's constructor holds the data that popup needs. Every subclass
 * except VipClassAlertDialog is a data class, so two instances with equal fields compare equal and
 * print their contents. Because the base is not sealed and has no members, handling code checks
 * the concrete type with is or when. A when used as an expression over it needs an else branch.
 */
package com.pelralia.melmenex.dialog

import com.pelralia.melmenex.bean.AlertImageCollectBean
import com.pelralia.melmenex.bean.CloudLessonInfo
import com.pelralia.melmenex.bean.HistoryVideoBean
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.MallPopupInfo
import com.pelralia.melmenex.bean.MedalWearModel
import com.pelralia.melmenex.bean.NeedRewardPopupBean
import com.pelralia.melmenex.bean.OpeningVideoData
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.bean.PraiseLevelBean
import com.pelralia.melmenex.bean.PushInfoBean
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.UpdateInfo
import com.pelralia.melmenex.bean.VipGroupUpgradesInfoBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.bean.videoInfo

/**
 * 首页 / 资源页弹窗类型。
 * DialogQueueManager 按子类 (javaClass) 注册配置、判断去重，所以每种弹窗是一个子类，携带弹窗需要的数据。
 * 各页面的 when 只处理自己关心的类型，因此这里不用 sealed。
 */
abstract class DialogType {

    //==================== 首页 (NewReadFragment / ReadViewModel) ====================

    /** 次日登录 118 弹窗：富文本内容、弹出次数 */
    data class Login118Dialog(val richText: String, val popCount: Int) : DialogType()

    /** 用户协议 / 隐私政策更新 */
    data class ProtocolDialog(val userAgreement: String?, val privacyAgreement: String?) : DialogType()

    /** 版本更新 */
    data class UpdateDialog(val updateData: UpdateInfo) : DialogType()

    /** 获得勋章 */
    data class MedalGetDialog(val medalWearModel: MedalWearModel) : DialogType()

    /** 升班 */
    data class UpClassDialog(val upClassData: VipGroupUpgradesInfoBean) : DialogType()

    /** 会员晋级 */
    data class LevelDialog(
        val userPraiseLevelInfo: PraiseLevelBean?,
        val userPraiseLevelPushInfo: PushInfoBean?
    ) : DialogType()

    /** 老师开场视频 */
    data class TeacherVideoDialog(val openingVideoData: OpeningVideoData) : DialogType()

    /** 云阅读预约时间选择 */
    data class CloudRemindDialog(val cloudList: List<CloudLessonInfo>) : DialogType()

    /** 添加老师 (二维码地址) */
    data class AddTeacherDialog(val url: String) : DialogType()

    /** 添加老师营销抽屉 (二维码地址、客服链接) */
    data class AddTeacherMarketDialog(val url: String, val link: String) : DialogType()

    /** 装扮弹窗，type 为第几种样式 */
    data class DecorateDialog(val decorateData: AlertImageCollectBean, val type: Int) : DialogType()

    /** IP 视频 */
    data class IpVideoDialog(val title: String?, val url: String?, val cover: String?) : DialogType()

    /** 阅读进度变化 */
    data class ReadProgressDialog(val state: Int, val readProgress: ReadProgressModel?) : DialogType()

    /** 班级会员提醒，value 即弹窗样式 */
    class VipClassAlertDialog(value: Int) : DialogType() {
        /**
         * Unlike its data-class siblings, this is a plain class. value is only a constructor
         * parameter and is exposed as alertType. Equality is by identity, so two instances built
         * with the same value are not equal, and toString shows no fields.
         */
        val alertType: Int = value
    }

    /** 单个视频 */
    data class OneVideoDialog(val videoInfo: videoInfo) : DialogType()

    /** 活动弹窗 */
    data class VipAlertDialog(val newActivityBean: NewActivityBean) : DialogType()

    /** 消息提醒 */
    data class MsgRemindDialog(val homeBean: HomeBean, val remindBean: RemindBean) : DialogType()

    /** 家长课堂 */
    data class ParentClassDialog(val parentClassData: ParentClassData) : DialogType()

    /** 护眼提醒 */
    data class EyeProtectDialog(val message: String) : DialogType()

    /** 评分弹窗，type 为服务端给的弹窗类型 */
    data class ScoreDialog(val type: Int) : DialogType()

    /** 休息提醒 */
    data class RestDialog(val remindBean: RemindBean?) : DialogType()

    /** 提醒视频，alertVideoId 为视频 id */
    data class AlertVideoDialog(val alertVideoId: Int) : DialogType()

    /** 会员过期 */
    data class VipExpiredDialog(val message: String) : DialogType()

    /** 复习 / 测字弹窗：type 弹窗种类，count 复习字数 */
    data class FindWordDialog(val type: Int, val count: Int) : DialogType()

    /** 选择阅读时间 */
    data class SelectedTimeDialog(val message: String) : DialogType()

    /** 顶部活动通知 */
    data class TopActivityNotification(val normalPopupInfo: NewActivityBean) : DialogType()

    /** 商城弹窗 */
    data class MallPopupDialog(val info: MallPopupInfo) : DialogType()

    /** 顶部重测字通知 */
    data class TopRetestWordNotification(val message: String?) : DialogType()

    /** 小狗弹窗：1 新小狗 2 成长 3 升级 */
    data class NewDogDialog(val type: Int) : DialogType()

    /** 购买 118 后的来源调查 */
    data class AfterBuy118Dialog(val list: List<String>) : DialogType()

    /** 每日阅读小结 */
    data class DailyReadSummaryDialog(val bean: NeedRewardPopupBean) : DialogType()

    /** 文章宝盒：收获 */
    data class WenChangDialog(val knowledgeUnlockDuration: Int) : DialogType()

    /** 文章宝盒：活动 */
    data class CommonActivity(val activityBeanList: List<*>?, val activityExplain: String?) : DialogType()

    /** 文章宝盒：线上活动 */
    data class OnlineActivityDialog(val knowledgeUnlockDuration: Int) : DialogType()

    //==================== 资源页 (NewResFragment / ResViewModel) ====================

    /** 视频未解锁提醒，from 为所在模块 */
    data class VideoLockAlertDialog(val from: String) : DialogType()

    /** 去阅读提醒，from 为所在模块 */
    data class ToReadDialog(val from: String) : DialogType()

    /** 内容已上锁，from 为所在模块 */
    data class LockTipDialog(val from: String) : DialogType()

    /** 诗词视频 */
    data class PoemVideoDialog(val model: PoemBean) : DialogType()

    /** IP 视频播放 (列表 + 当前位置) */
    data class IPVideoCompleteDialog(val videoList: List<HistoryVideoBean>, val position: Int) : DialogType()

    /** 普通提示 */
    data class KnowDialog(val title: String, val content: String) : DialogType()
}
