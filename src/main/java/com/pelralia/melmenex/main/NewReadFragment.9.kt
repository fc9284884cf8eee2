package com.pelralia.melmenex.main

import android.text.TextUtils
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.TimeUtil
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.cloud.CloudChoseTimeNewBottomDialog
import com.pelralia.melmenex.dialog.needCheckDogGrowDialog
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.viewmodel.ReadViewModel
import java.text.SimpleDateFormat
import java.util.Date

class NewReadFragment : BaseFragment() {

    @JvmField
    var markRequestUpgrade = false

    // Creates the dialog for each DialogType, mostly by queueing its show action.
    inner class DialogFactory {

        /**
         * 根据传入的DialogType创建并显示相应的Dialog
         */
        fun createAndShowDialog(dialogType: DialogType) {
            // Each DialogType is passed to its own create method. Most of them queue a show action
            // through addDialogToQueue, and the CloudRemindDialog branch shows its dialog
            // directly.
            when (dialogType) {
                is DialogType.Login118Dialog -> createLogin118Dialog(dialogType)
                is DialogType.ProtocolDialog -> createProtocolDialog(dialogType)
                is DialogType.UpdateDialog -> createUpdateDialog(dialogType)
                is DialogType.MedalGetDialog -> createMedalGetDialog(dialogType)
                is DialogType.UpClassDialog -> createUpClassDialog(dialogType)
                is DialogType.LevelDialog -> createLevelDialog(dialogType)
                is DialogType.TeacherVideoDialog -> createTeacherVideoDialog(dialogType)
                is DialogType.CloudRemindDialog -> createCloudRemindDialog(dialogType)
                is DialogType.AddTeacherDialog -> createAddTeacherDialog(dialogType)
                is DialogType.AddTeacherMarketDialog -> createAddTeacherMarketDialog(dialogType)
                is DialogType.DecorateDialog -> createDecorateDialog(dialogType)
                is DialogType.IpVideoDialog -> createIpVideoDialog(dialogType)
                is DialogType.ReadProgressDialog -> createReadProgressDialog(dialogType)
                is DialogType.VipClassAlertDialog -> createVipClassAlertDialog(dialogType)
                is DialogType.OneVideoDialog -> createOneVideoDialog(dialogType)
                is DialogType.VipAlertDialog -> createVipAlertDialog(dialogType)
                is DialogType.MsgRemindDialog -> createMsgRemindDialog(dialogType)
                is DialogType.ParentClassDialog -> createParentClassDialog(dialogType)
                is DialogType.EyeProtectDialog -> createEyeProtectDialog(dialogType)
                is DialogType.ScoreDialog -> createScoreDialog(dialogType)
                is DialogType.RestDialog -> createRestDialog(dialogType)
                is DialogType.AlertVideoDialog -> createAlertVideoDialog(dialogType)
                is DialogType.VipExpiredDialog -> createExpireDialog(dialogType)
                is DialogType.FindWordDialog -> createFindWordDialog(dialogType)
                is DialogType.SelectedTimeDialog -> createSelectedTimeDialog(dialogType)
                is DialogType.TopActivityNotification -> createTopActivityNotificationDialog(dialogType)
                is DialogType.MallPopupDialog -> createMallPopupDialog(dialogType)
                is DialogType.TopRetestWordNotification -> createTopRetestWordNotificationDialog(dialogType)
                is DialogType.NewDogDialog -> createNewDogDialog(dialogType)
                is DialogType.AfterBuy118Dialog -> create118Dialog(dialogType)
                is DialogType.DailyReadSummaryDialog -> createDailyReadSummaryDialog(dialogType)
            }
        }

        private fun createDailyReadSummaryDialog(dialogType: DialogType.DailyReadSummaryDialog) {
            addDialogToQueue(dialogType, DailyReadSummaryShowAction(this@NewReadFragment, dialogType))
        }

        private fun create118Dialog(dialogType: DialogType.AfterBuy118Dialog) {
            addDialogToQueue(dialogType, After118ShowAction(this@NewReadFragment, dialogType))
        }

        private fun createLogin118Dialog(dialogType: DialogType.Login118Dialog) {
            addDialogToQueue(dialogType, Login118ShowAction(this@NewReadFragment, dialogType))
        }

        /**
         * Type 1 always queues. Type 2 queues only when needCheckDogGrowDialog allows it. Type 3
         * marks markRequestUpgrade first. Any other type is ignored.
         */
        private fun createNewDogDialog(dialog: DialogType.NewDogDialog) {
            when (dialog.type) {
                1 -> {
                    addDialogToQueue(dialog, NewDogShowAction(this@NewReadFragment))
                }
                2 -> {
                    // 小狗成长弹框版本
                    if (needCheckDogGrowDialog(requireContext())) {
                        addDialogToQueue(dialog, NewDogGrowShowAction(this@NewReadFragment))
                    }
                }
                3 -> {
                    //小狗升级弹框
                    markRequestUpgrade = true
                    addDialogToQueue(dialog, NewDogUpgradeShowAction(this@NewReadFragment))
                }
                else -> {
                }
            }
        }

        private fun createMedalGetDialog(dialog: DialogType.MedalGetDialog) {
            addDialogToQueue(dialog, MedalGetShowAction(this@NewReadFragment, dialog))
        }


        private fun createTopActivityNotificationDialog(dialogType: DialogType.TopActivityNotification) {
            addDialogToQueue(dialogType, TopActivityShowAction(this@NewReadFragment, dialogType))
        }

        private fun createMallPopupDialog(dialogType: DialogType.MallPopupDialog) {
            addDialogToQueue(dialogType, MallPopupShowAction(dialogType, this@NewReadFragment))
        }

        private fun createTopRetestWordNotificationDialog(dialogType: DialogType.TopRetestWordNotification) {
            addDialogToQueue(dialogType, TopRetestWordShowAction(this@NewReadFragment))
        }

        private fun createVipClassAlertDialog(dialogType: DialogType.VipClassAlertDialog) {
            // The cast throws if articleListState holds null or another type. A null
            // articleListBean is still queued; only a bean with progress 0 is skipped.
            val articleListState = readViewModel.articleListState.value as ReadViewModel.ArticleListState
            val articleListBean = articleListState.articleListBean
            if (articleListBean != null && articleListBean.progress == 0) {
                return
            }
            addDialogToQueue(dialogType, VipClassAlertShowAction(this@NewReadFragment, dialogType))
        }

        private fun createOneVideoDialog(dialogType: DialogType.OneVideoDialog) {
            addDialogToQueue(dialogType, OneVideoShowAction(this@NewReadFragment, dialogType))
        }

        private fun createReadProgressDialog(dialog: DialogType.ReadProgressDialog) {
            addDialogToQueue(dialog, ReadProgressShowAction(this@NewReadFragment, dialog))
        }

        private fun createIpVideoDialog(dialog: DialogType.IpVideoDialog) {
            // Kindergarten accounts never get this dialog, and the check runs before homeDataState
            // is read.
            if (LoginAccountManager.isKindergartenAccount(context)) {
                return
            }

            // The cast throws if homeDataState holds null or another type.
            val homeDataState = readViewModel.homeDataState.value as ReadViewModel.HomeDataState
            val ipVideoBean = homeDataState.ipVideoBean
            // With no ipVideoBean, the action still gets queued with a package id of 0.
            val ipPackageId = ipVideoBean?.id ?: 0

            addDialogToQueue(dialog, IpVideoShowAction(this@NewReadFragment, ipPackageId, dialog))
        }

        /**
         * Only types 0 and 1 record today's date. Every type is still queued.
         */
        private fun createFindWordDialog(dialogTypeFindWordDialog: DialogType.FindWordDialog) {
            val type: Int = dialogTypeFindWordDialog.type
            if (type == 0 || type == 1) {
                val testTime = SPUtil.getStringValue(context, "测字时间", "testTime", "")
                val currentTime = getTime()

                // The first date is stored bare and later ones are joined with "、". Two calls on
                // the same day append the same date twice, since nothing here checks for it.
                if (testTime == "") {
                    SPUtil.setStringValue(context, "测字时间", "testTime", testTime + currentTime)
                } else {
                    SPUtil.setStringValue(context, "测字时间", "testTime", "$testTime、$currentTime")
                }
            }

            addDialogToQueue(dialogTypeFindWordDialog,
                FindWordShowAction(this@NewReadFragment, type, dialogTypeFindWordDialog))
        }

        // 获取当前日期
        fun getTime(): String {
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(date)
        }

        private fun createSelectedTimeDialog(dialog: DialogType.SelectedTimeDialog) {
            addDialogToQueue(dialog, SelectedTimeShowAction(this@NewReadFragment))
        }

        private fun createDecorateDialog(dialog: DialogType.DecorateDialog) {
            val decorateData = dialog.decorateData
            addDialogToQueue(dialog, DecorateShowAction(dialog, this@NewReadFragment, decorateData))
        }

        /**
         * Not queued. The bottom dialog is shown at once, and its listener is attached only after
         * show().
         */
        private fun createCloudRemindDialog(dialog: DialogType.CloudRemindDialog) {
            val chooseTimeDialog = CloudChoseTimeNewBottomDialog(
                requireContext(), dialog.cloudList
            )
            chooseTimeDialog.show()
            chooseTimeDialog.setOnclickListener(CloudRemindListener(this@NewReadFragment, dialog))

        }

        private fun createExpireDialog(dialogType: DialogType.VipExpiredDialog) {
            addDialogToQueue(dialogType, ExpireShowAction(this@NewReadFragment))
        }

        private fun createTeacherVideoDialog(dialog: DialogType.TeacherVideoDialog) {
            addDialogToQueue(dialog, TeacherVideoShowAction(dialog, this@NewReadFragment))
        }

        private fun createProtocolDialog(dialogType: DialogType.ProtocolDialog) {
            addDialogToQueue(dialogType, ProtocolShowAction(dialogType, this@NewReadFragment))
        }

        private fun createUpdateDialog(dialogType: DialogType.UpdateDialog) {
            addDialogToQueue(dialogType, UpdateShowAction(dialogType, this@NewReadFragment))
        }

        private fun createUpClassDialog(dialogType: DialogType.UpClassDialog) {
            addDialogToQueue(dialogType, UpClassShowAction(this@NewReadFragment, dialogType))
        }

        private fun createLevelDialog(dialogType: DialogType.LevelDialog) {
            addDialogToQueue(dialogType, LevelShowAction(this@NewReadFragment, dialogType))
        }

        private fun createAddTeacherDialog(dialogType: DialogType.AddTeacherDialog) {
            addDialogToQueue(dialogType, AddTeacherShowAction(this@NewReadFragment, dialogType))
        }

        private fun createAddTeacherMarketDialog(dialogType: DialogType.AddTeacherMarketDialog) {
            addDialogToQueue(dialogType, AddTeacherMarketShowAction(this@NewReadFragment, dialogType))
        }

        /**
         * The dialog is skipped when "showEventVipAlert" already holds today's date string. This
         * method only reads that key and never writes it.
         */
        private fun createVipAlertDialog(dialogType: DialogType.VipAlertDialog) {
            val newActivityBean = dialogType.newActivityBean
            val lastDate = SPUtil.getStringValue(context, "showEventVipAlert")
            val currentDate = TimeUtil.getDateString(System.currentTimeMillis())
            android.util.Log.d("===dialog===", "lastDate=$lastDate,currentDate=$currentDate")
            if (TextUtils.equals(lastDate,currentDate)) return
            addDialogToQueue(dialogType, VipAlertShowAction(this@NewReadFragment, newActivityBean))
        }

        /**
         * Filters run in this order: no userMsg, then no unread count and no alert lock, then
         * popups disabled. Each one drops the dialog without queueing it. The once-per-launch
         * check comes last, so a dialog turned away by an earlier filter never reaches it.
         */
        private fun createMsgRemindDialog(dialogType: DialogType.MsgRemindDialog) {
            val userGetMsg = dialogType.homeBean.userGetMsg
            val enablePopupMessage = dialogType.homeBean.enablePopupMessage
            // A repeat in the same launch is queued only for a non-VIP user with isAlertLock set.
            // Every other repeat returns early.
            val remindModel: RemindBean = dialogType.remindBean

            // 检查消息数据是否有效
            if (userGetMsg.userMsg == null) {
                return
            }

            // 检查是否有未读消息或需要弹窗
            if (userGetMsg.newMsgCount <= 0 && !userGetMsg.isAlertLock) {
                return
            }

            // 检查是否允许弹出消息
            if (!enablePopupMessage) {
                return
            }

            // 检查本次应用启动是否已经显示过同类型的弹窗
            if (readViewModel.isOncePerLaunchDialogShown(dialogType.javaClass)) {
                // 如果已经显示过，只有在非Vip用户且存在警报锁定时才重新显示
                if (remindModel.isVip || !userGetMsg.isAlertLock) {
                    return
                }
            }

            // 执行显示逻辑
            addDialogToQueue(
                dialogType, MsgRemindShowAction(
                    this@NewReadFragment,
                    remindModel, userGetMsg, enablePopupMessage
                )
            )
        }

        private fun createParentClassDialog(dialogType: DialogType.ParentClassDialog) {
            addDialogToQueue(dialogType, ParentClassShowAction(dialogType, this@NewReadFragment))
        }

        private fun createEyeProtectDialog(dialogType: DialogType.EyeProtectDialog) {
            addDialogToQueue(dialogType, EyeProtectShowAction(this@NewReadFragment))
        }

        private fun createScoreDialog(dialogType: DialogType.ScoreDialog) {
            addDialogToQueue(dialogType, ScoreShowAction(this@NewReadFragment))
        }

        private fun createRestDialog(dialogType: DialogType.RestDialog) {
            // A RestDialog without a remindBean is dropped instead of being queued.
            if (dialogType.remindBean == null) {
                return
            }
            addDialogToQueue(dialogType, RestShowAction(this@NewReadFragment, dialogType))
        }

        private fun createAlertVideoDialog(dialogType: DialogType.AlertVideoDialog) {
            addDialogToQueue(dialogType, AlertVideoShowAction(this@NewReadFragment, dialogType))
        }
    }
}
