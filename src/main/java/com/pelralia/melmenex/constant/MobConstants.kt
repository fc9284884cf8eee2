/*
 * Collects analytics event keys and the helpers that send events to Umeng's MobclickAgent. Both
 * pushWithSourcePage overloads turn a source page into a one-entry map under "from" and pass it to
 * pushWithDefault. pushWithDefault picks a context, copies the map, adds the user id and the two
 * group labels read from local storage, and then fires the event. The nested objects only group
 * string keys: some are Umeng event IDs, while APP and Logs hold path-like strings. NaturalFlow118
 * adds tracking helpers that send Logs keys through AnalyticsManager.pushWithDefault, and its
 * tomorrow-popup helper also maps event types onto Umeng events.
 */
package com.pelralia.melmenex.constant

import android.content.Context

import cn.drarolix.common.sp.SPManager

import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.getMyUidFormSP

/**
 * 友盟埋点统一管理
 * 
 * 使用示例:
 * ```
 * // 方法1: 传入具体参数
 * MobConstants.pushWithSourcePage(context, eventKey, sourcePage)
 * 
 * // 方法2: 传入ReadParcelable
 * MobConstants.pushWithSourcePage(context, eventKey, readShareData)
 * ```
 * 
 * 每个事件都会附带 userId、groupName (年级标签) 和 vipGroupName (VIP标签)
 */
object MobConstants {

    /**
     * 使用指定来源页面推送埋点事件
     * 自动添加当前用户ID、groupName和vipGroupName作为参数，用于友盟后台分组分析
     *
     * @param context Context对象，如果为null则使用QDApplication.getContext()
     * @param key 事件key
     * @param sourcePage 来源页面（可为null）
     */
    fun pushWithSourcePage(context: Context?, key: String, sourcePage: String?) {
        // A null sourcePage is stored as an empty string, so the "from" key is always present and
        // Umeng always receives a String value for it.
        val whereArray = HashMap<String, String>().apply {
            put("from", sourcePage ?: "")
        }
        // The map is handed over as is, and pushWithDefault copies it before adding its own keys.
        // The one-entry map built here is therefore never changed afterwards.
        pushWithDefault(context, key, whereArray)
    }

    /**
     * 使用ReadParcelable中的sourcePage推送埋点事件
     * 自动添加当前用户ID、groupName和vipGroupName作为参数，用于友盟后台分组分析
     *
     * @param context Context对象，如果为null则使用QDApplication.getContext()
     * @param key 事件key
     * @param readShareData ReadParcelable对象，从中获取sourcePage作为来源页面（可为null）
     */
    fun pushWithSourcePage(context: Context?, key: String, readShareData: ReadParcelable?) {
        // A null readShareData and a null sourcePage inside it both become "", so this overload
        // sends exactly what the string overload would send for a null sourcePage.
        val sourcePage = readShareData?.sourcePage ?: ""
        val whereArray = HashMap<String, String>().apply {
            put("from", sourcePage)
        }
        pushWithDefault(context, key, whereArray)
    }

    /**
     * 使用当前用户ID、groupName和vipGroupName作为默认参数推送埋点事件
     * 自动添加userId、groupName和vipGroupName参数，用于友盟后台按不同维度分组分析
     *
     * @param context Context对象，如果为null则使用QDApplication.getContext()
     * @param key 事件key
     * @param map 额外的埋点参数（可为null）
     */
    fun pushWithDefault(context: Context?, key: String, map: HashMap<String, String>? = null) {
        // Falls back to the application context, so callers without an Activity or View can pass
        // null. Both the user-id lookup and the SPManager reads below then use this fallback
        // context.
        val ctx = context ?: QDApplication.getContext()
        // Copies the caller's map so the default keys added below never change the caller's
        // HashMap. A null map becomes a fresh empty map, so calling with only context and key
        // sends just the three default parameters.
        val analyticsMap = map?.toMutableMap() ?: mutableMapOf()
        
        // 自动添加当前用户ID，用于区分不同用户的数据
        analyticsMap["userId"] = ctx.getMyUidFormSP().toString()
        // 自动添加groupName（年级标签），用于区分不同年级的数据
        val groupName = SPManager.getGroupName(ctx)
        // The default keys are written after the copy, so a caller entry named userId, groupName
        // or vipGroupName is overwritten. A missing group name is sent as "" rather than being
        // left out.
        analyticsMap["groupName"] = groupName ?: ""
        // 自动添加vipGroupName（VIP标签），用于区分VIP和非VIP用户的数据
        val vipGroupName = SPManager.getVipGroupName(ctx)
        // Same null-to-empty rule as groupName. For example, a caller map {from=绘本库} is sent as
        // from, userId, groupName and vipGroupName, with "" for any label that is not stored.
        analyticsMap["vipGroupName"] = vipGroupName ?: ""
        
        // Fires the event with the merged map of caller parameters plus the three defaults. Every
        // call to pushWithDefault ends here, including the ones made by the NaturalFlow118
        // tomorrow-popup branches.
        MobclickAgent.onEvent(ctx, key, analyticsMap)
    }

    // 登录页
    const val LOGIN_PAGE = "Login_Page"
    /**
     * Login funnel keys are split by method, phone or WeChat, and by outcome: a direct path to the
     * home page or a move into registration. The value strings match the constant names.
     */
    const val LOGIN_PAGE_PHONE_GET_VERIFICATION = "Login_Page_Phone_Get_Verification"
    const val LOGIN_PAGE_PHONE_SUBMIT = "Login_Page_Phone_Submit"
    const val LOGIN_PAGE_PHONE_SUCCESS = "Login_Page_Phone_Success"
    const val LOGIN_PAGE_PHONE_SUCCESS_DIRECT_HOMEPAGE = "Login_Page_Phone_Success_Direct_Homepage"
    const val LOGIN_PAGE_PHONE_TO_REGISTRATION_ENTRY = "Login_Page_Phone_To_Registration_Entry"
    const val LOGIN_PAGE_PHONE_TO_REGISTRATION_SUCCESS = "Login_Page_Phone_To_Registration_Success"
    const val LOGIN_PAGE_WECHAT = "Login_Page_Wechat"
    const val LOGIN_PAGE_WECHAT_SUCCESS_DIRECT_HOMEPAGE = "Login_Page_Wechat_Success_Direct_Homepage"
    const val LOGIN_PAGE_WECHAT_TO_REGISTRATION_ENTRY = "Login_Page_Wechat_To_Registration_Entry"
    const val LOGIN_PAGE_WECHAT_TO_REGISTRATION_SUCCESS = "Login_Page_Wechat_To_Registration_Success"

    // 注册流程
    const val REGISTER_ZERO_BASIS_READ = "Register_ZeroBasis_Read" // 填写年级或“零基础读”
    /**
     * Registration funnel steps, from the test entry through the summary and the three
     * registration videos.
     */
    const val REGISTER_START_TEST_WORD = "Register_Start_Test_Word" // 进入字词测试
    const val REGISTER_START_TEST_WORD_TO_SUMMARY = "Register_Start_Test_Word_To_Summary" // 完成字词测试进入总结页
    const val REGISTER_VIDEO1 = "Register_Video1" // 注册视频1
    const val REGISTER_VIDEO2 = "Register_Video2"  // 注册视频2
    const val REGISTER_VIDEO3 = "Register_Video3" // 注册视频3

    /**
     * These constant names are lowercase and equal their values, unlike most keys in this object.
     * A rename must keep the value string unchanged, or the event is counted as a new one.
     */
    const val click_community_message_medal = "click_community_message_medal" // 点击社区消息勋章
    const val click_community_star_medal = "click_community_star_medal"
    const val click_community_follow_medal = "click_community_follow_medal"
    const val click_community_recommend_medal = "click_community_recommend_medal"
    const val click_community_role_model_medal = "click_community_role_model_medal"
    const val click_roster_medal = "click_roster_medal" // 点击花名册勋章
    const val click_deskmate_rank_medal = "click_deskmate_rank_medal" // 点击同桌排行榜勋章

    /**
     * Medal, avatar, certificate and achievement-entry keys live at the top level, not in a nested
     * object, so callers reference them as MobConstants.NAME.
     */
    const val medal_page_view_my_page = "medal_page_view_my_page" //勋章展示页-个人
    const val medal_change = "medal_change" //佩戴页勋章更换
    const val avatar_entry_view = "avatar_entry_view" //点击头像入口
    const val MY_CERTIFICATES = "My_Certificates" // 我的证书
    const val MY_HONOR = "My_Honor" // 我的荣誉
    const val growth_curve_entry_view = "growth_curve_entry_view" // 成长曲线入口
    const val literacy_achievement_entry_view = "literacy_achievement_entry_view" // 识字量成就入口
    const val reading_achievement_entry_view = "reading_achievement_entry_view" // 阅读量成就入口
    const val certificate_entry_view = "certificate_entry_view" // 荣誉证书入口

    /**
     * Home page event keys; the value strings are what appear as event IDs.
     */
    object Home {
        const val HOME_PAGE = "Home_Page"
        const val HOME_RECENT_READING = "Home_RecentReading"
        const val HOME_IP_VIDEO_POPUP_WINDOW = "Home_IpVideo_PopupWindow"
        const val HOME_IP_VIDEO_POPUP_WINDOW_SHOW = "Home_IpVideo_PopupWindow_Show"
        const val HOME_CHARACTERS_VIDEO = "Home_CharactersVideo"
        const val HOME_POEM = "Home_Poem"
        /**
         * The value string is used exactly as written, so keep its spelling when matching events
         * by value.
         */
        const val HOME_CHINESC_CULTURE = "Home_ChinesecCulture"
        const val HOME_FAMOUS_WORKS = "Home_FamousWorks"
        const val HOME_DOG_DEVELOPMENT = "Home_DogDevelopment"
        const val HOME_ENCYCLOPEDIA = "Home_Encyclopedia"
        const val HOME_IP_VIDEO = "Home_IpVideo"
        const val HOME_LIBRARY = "Home_Library"
        const val HOME_LITERATURE_KNOWLEDGE = "Home_LiteratureKnowledge"
        const val HOME_MESSAGE = "Home_Message"
        const val HOME_GROWTH_CURVE = "Home_GrowthCurve"
        const val HOME_GIFT = "Home_Gift"
        /**
         * These two values use a gobackWindow_ prefix rather than Home_, so searching by constant
         * name and searching by value give different results.
         */
        const val HOME_RE_TEST_CONFIRM = "gobackWindow_ClickTestword" // 进入字词测试
        const val HOME_RE_TEST_CANCEL = "gobackWindow_ClickCancel" // 取消
    }

    /**
     * Keys for the read-aloud flow: first read, preview, recording, publishing, sharing and later
     * read completions.
     */
    object Read {
        const val READ_FIRST_READ = "Read_FirstRead"
        const val READ_FIRST_READ_BACK = "Read_FirstRead_Back"
        const val READ_FIRST_READ_FINISH = "Read_FirstRead_Finish"
        const val READ_PREVIEW_BACK = "Read_Preview_Back"
        const val READ_RECORD = "Read_Record"
        const val READ_RECORD_FINISH = "Read_Record_Finish"
        const val READ_RECORD_PUBLISH = "Read_Record_Publish"
        const val READ_RECORD_SHARE = "Read_Record_Share"
        const val READ_SECOND_READ_FINISH = "Read_SecondRead_Finish"
        const val READ_THIRD_READ_FINISH = "Read_ThirdRead_Finish"
    }

    /**
     * DeskMate keys carry a deskmate_ prefix in the value even though the constant names drop it.
     * Banner_show and Banner_click use mixed case in their names only.
     */
    object DeskMate {
        const val PAGE_ENTER = "deskmate_page_enter"
        const val REMIND_PUSH_RECEIVE = "deskmate_remind_push_receive" 
        const val REMIND_FULL_TASK_CLICK = "deskmate_remind_full_task_click" 
        const val REMIND_READ_CLICK = "deskmate_remind_read_click" 
        const val MESSAGE_PUSH_RECEIVE = "deskmate_message_push_receive" 
        const val MESSAGE_CLICK = "deskmate_message_click" 
        const val MESSAGE_SEND_CLICK = "deskmate_message_send_click" 
        const val MESSAGE_FUNCTION_CLICK = "deskmate_message_function_click" 
        const val MESSAGE_HISTORY_DETAIL = "deskmate_message_history_detail_enter" 
        const val Banner_show = "deskmate_banner_show" 
        const val Banner_click = "deskmate_banner_click" 
    }

    /**
     * Check-in, dress-up and newbie-guide keys for the dog feature. The unlucky_dog_ group below
     * covers the adopt-and-rename flow.
     */
    object Dog {
        const val CHECKIN_CALENDAR_ENTRANCE_CLICK = "checkin_calendar_entrance_click" // 签到日历入口点击
        const val NEWBIE_GUIDE_COMPLETE_CLICK = "newbie_guide_complete_click" // 新手引导完成点击
        const val CHANGE_DRESS_UP_CLICK = "change_dress_up_click" // 更换装扮点击
        const val DRESS_UP_ENTRANCE_CLICK = "dress_up_entrance_click" // 装扮入口点击
        // 捡没人要的狗相关埋点
        const val UNLUCKY_DOG_ADOPT_POPUP_CLICK = "unlucky_dog_adopt_popup_click" // 领养弹窗点击
        const val UNLUCKY_DOG_RENAME_CLICK = "unlucky_dog_rename_click" // 点击改名
        const val UNLUCKY_DOG_RENAME_COMPLETE_CLICK = "unlucky_dog_rename_complete_click" // 点击改名完成
        const val UNLUCKY_DOG_MEMORY_VIEW_CLICK = "unlucky_dog_memory_view_click" // 曾经记忆查看点击
    }

    /**
     * Click and show events for medals, the share ceremony popup and the chatbot recommendations.
     */
    object ClickEvent {
        const val HOME_MEDAL_CLICK = "home_medal_click" // 征程点击
        const val UNLOCK_MEDAL_CLICK = "unlock_medalmedal_click" // 点击解锁新奖章
        const val POPUP_SHARE_CLICK = "popup_sharemedal_click" // 仪式感分享页点击分享

        const val CHATBOT_VOICE_MESSAGE_CLICK = "chatbot_voice_message_click" // 语音信息点击
        const val CHATBOT_RECOMMEND_BOOK_CLICK = "chatbot_recommend_book_click" // 推荐书籍点击
        const val CHATBOT_RECOMMEND_BOOK_SHOW = "chatbot_recommend_book_show" // 推荐书籍展示
    }

    /**
     * Steps of the natural-flow registration funnel, in the order their comments list them, each
     * marking entry into the next page.
     */
    object NaturalLogin {

        const val NaturalCeziStartTransition_Enter = "NaturalCeziStartTransition_Enter" // 字词起点过渡页进入
        const val NaturalWordTest_Enter = "NaturalWordTest_Enter" // 进入字词测试
        const val NaturalEstimateShiziliangRange_Enter = "NaturalEstimateShiziliangRange_Enter" // 完成字词测试，进入识字量预计范围页点击
        const val NaturalMultipleChoice1_Enter = "NaturalMultipleChoice1_Enter" // 完成识字量预计范围页，进入选择题目1
        const val NaturalReportAndBuy_Enter = "NaturalReportAndBuy_Enter" // 进入测评报告页
        const val NaturalChooseGrade_Enter = "NaturalChooseGrade_Enter" // 完成测评报告页，进入年级选择
        const val NaturalChooseDateOfBirth_Enter = "NaturalChooseDateOfBirth_Enter" // 完成年级选择，进入出生日期选择
        const val NaturalConfirmSexAndName_Enter = "NaturalConfirmSexAndName_Enter" // 完成出生日期选择，进入确认性别和称呼
        const val NaturalRegisterSuccess_Enter = "NaturalRegisterSuccess_Enter" // 完成性别和称呼，进入注册成功页

    }

    /**
     * Reading-report events. ENTER and SHARE are the click events, and SHARE_SUCCESS marks a
     * completed share.
     */
    object UserReport {

        /**
         * 进入最新报告埋点点击
         */
        const val ENTER = "My_Reading_Report"

        /**
         * 分享埋点点击
         */
        const val SHARE = "Reading_Report_Share_Click"

        /**
         * Sent after a share completes, unlike SHARE, which covers the button click.
         */
        const val SHARE_SUCCESS = "Reading_Report_Share_Success"

    }

    /**
     * 用于VIP升级相关埋点事件
     */
    object VIP {
        /**
         * Keys for the 118 VIP funnel: homepage banner, homepage popup and read-page popup, each
         * with show and click, then the buy page, the buy button and purchase success.
         */
        const val VIP_BANNER_HOMEPAGE_118BUY_SHOW = "Banner_homepage_118buy_show"  // 首页118VIP入口展示
        const val VIP_BANNER_HOMEPAGE_118BUY_CLICK = "Banner_homepage_118buy_click" // 首页118VIP入口点击
        const val VIP_POPUP_HOMEPAGE_118BUY_SHOW = "Popup_homepage_118buy_show"     // 首页118VIP弹窗展示
        const val VIP_POPUP_HOMEPAGE_118BUY_CLICK = "Popup_homepage_118buy_click"   // 首页118VIP弹窗点击
        const val VIP_POPUP_READPAGE_118BUY_SHOW = "Popup_readpage_118buy_show"     // 阅读页118VIP弹窗展示
        const val VIP_POPUP_READPAGE_118BUY_CLICK = "Popup_readpage_118buy_click"   // 阅读页118VIP弹窗点击
        const val VIP_118BUYPAGE_SHOW = "118buypage_show"                           // 购买页面展示
        const val VIP_118BUYPAGE_BUYBTN_CLICK = "118buypage_buybtn_click"           // 购买页面立即购买按钮点击
        const val VIP_118BUYPAGE_BUY_SUCCESS = "118buypage_buy_success"             // 购买成功
    }

    /**
     * The value here is a slash-separated path, not a Umeng event ID like the keys above.
     */
    object APP {
        const val REPORT_QUIT_APP = "readProgress/reportQuitApp"
    }

    /**
     * Path-like keys, mostly under logs/, with some under user/, referral/ and promotion/.
     * NaturalFlow118 sends the naturalFlow118 group through AnalyticsManager.pushWithDefault.
     */
    object Logs {
        const val REPORT_USE_APP = "user/reportUseApp"

        const val CALENDAR_CLICK = "logs/calendarClick"
        const val SHARE_CLICK_AFTER_CALENDAR_CLICK = "logs/shareClickAfterCalendarClick"

        const val WEAR_MEDAL = "logs/wearBadge"

        const val GO_UNLOCK_MEDAL = "logs/unlockBadge"

        const val GO_MEDAL_PAGE = "logs/goBadgePage" // 进入勋章页

        const val GO_WEAR_MEDAL_PAGE = "logs/goWearBadgePage" // 进入勋章佩戴页

        const val SHARE_MEDAL = "logs/shareBadge"

        const val HAVE_BADGE = "logs/haveBadge"

        const val GO_MINE_PAGE = "logs/goMinePage"

        const val RECORD_SUCCESS_SHARE_PAGE_VIEW_LOG = "logs/recordSuccessSharePageViewLog"

        const val INVITE_AND_WEEK_SHARE_RETENTION_DIALOG = "logs/inviteAndWeekShareRetentionDialog"

        const val CLICK_SHARE_BADGE = "logs/clickShareBadge"
        const val SHARE_AUDIO_OR_ACHIEVEMENT = "logs/clickShareAudioOrAchievementLog"

        const val WEEKLY_SHARE_PAGE_VIEW = "logs/appWeekSharePageViewLog"
        const val WEEKLY_SHARE_CLICK_SHARE = "logs/appWeekShareClickShareLog"

        //截图审核通过
        const val SCREENSHOT_AUDIT_SUCCESS_WITH_DIAMOND = "logs/screenshotAuditSuccessWithDiamond"

        // 阅读随手记
        const val RECORD_WORK = "logs/recordWorkProcessLog"

        // 阅读时长埋点(阅读打卡)
        const val REPORT_OPEN_TO_READ = "logs/openToReadIntervalTime"

        //邀请好友同步AppPush记录
        const val UPDATE_INVITE_STATUS_AND_PUSH_LOG = "referral/recordInviteUserStateAndUpdatePushLog"

        //用户查看了文章详情页
        const val GO_ARTICLE_DETAIL = "logs/articlePageViewLog"

        //用户完成文章详情页阅读
        const val FINISH_READ_ARTICLE = "logs/articlePageReadLog"

        // 达成某阅读状态埋点
        const val LEVE4_CLICK_TO_READ_BUTTON_AND_READING_LOG = "logs/leve4ClickToReadButtonAndReadingLog"

        //活动
        const val SQUARE_ACTIVITY_LIST_VIEW = "logs/showPlazaActivity"

        //活动领取成功
        const val SQUARE_ACTIVITY_RECEIVE_SUCCESS = "logs/receivePlazaActivitySuccess"

        /**
         * Uses a promotion/ prefix rather than logs/, despite being grouped here.
         */
        const val REPORT_PROMOTION_SHARE = "promotion/successParticipateActivities"

        /**
         * These five keys are the event keys passed by the NaturalFlow118 track helpers. Changing
         * a value changes what those helpers send.
         */
        const val NATURAL_FLOW_118_USER_REGISTER_REPORT_RETENTION_POPUP = "logs/naturalFlow118/newUserRegisterAnalysisReportRetentionPopup"
        const val NATURAL_FLOW_118_LANDING_PAGE = "logs/naturalFlow118/landingPage"
        const val NATURAL_FLOW_118_RETENTION_PAGE = "logs/naturalFlow118/retentionPage"
        const val NATURAL_FLOW_118_USER_REGISTER_REPORT_PAGE = "logs/naturalFlow118/newUserRegisterAnalysisReportPage"
        const val NATURAL_FLOW_118_TOMORROW_LOGIN_POPUP = "logs/naturalFlow118/tomorrowLoginPopup"


        /**
         * User-report keys nest one level deeper, under logs/userReport/.
         */
        const val SHARE_USER_REPORT = "logs/userReport/jumpShare" // 最近阅读报告分享
        const val CLICK_SHARE_USER_REPORT = "logs/userReport/clickShareButton" // 点击分享button
        const val OPEN_USER_REPORT = "logs/userReport/openPage" // 打开最近阅读报告
        const val REPORT_HD_ACTIVE = "logs/reportHdActive" // 平板激活上报
        const val REPORT_HD_USE_TIME = "logs/reportHdUseTime" // 平板使用时长上报
        const val CLICK_OPEN_HD = "logs/clickOpenHd" // 点击开通平板
        const val ADD_TEACHER_POPUP_SHOW = "logs/addTeacherPopupShow" // 加老师弹窗曝光
        const val ADD_TEACHER_POPUP_TO_ACTIVE = "logs/clickAddTeacherPopupToActive" // 跳转活动页
        const val ADD_TEACHER_BANNER = "logs/clickAddTeacherBanner" // 加老师横幅
        const val CLICK_SQUARE_RECEIVE_BUTTON = "logs/clickReceivePlazaActivity" // 广场点击领取

        /**
         * The constant names and the value strings differ here, so match by value when tracing
         * which popup fires which key.
         */
        const val CLICK_RETEST_WORD = "logs/clickTestStopPopup"
        const val CLICK_RETETEST_POPUP = "logs/clickRetestPopup"

        // 印刷相关
        const val CLICK_PRINT_SERVICE = "logs/print/squareClickPrint"
        /**
         * The logs/print/ keys have the same constant names as those in PRINT below, so references
         * must be qualified with Logs or PRINT to pick the intended one.
         */
        const val CLICK_PRINT_ADAPTIVE_PRINT = "logs/print/squarePrintClickLorraRex"
        const val CLICK_PRINT_MY_WORKS = "logs/print/squarePrintClickMyWorks"
        const val CLICK_PRINT_PRINT_FILE = "logs/print/printClickFile"
        const val CLICK_PRINT_PDF_PREVIEW_PRINT = "logs/print/pdfPreviewClickPrintTop"
        const val CLICK_PRINT_MY_WORKS_PRINT = "logs/print/myWorksClickPrintTop"
        const val CLICK_PRINT_MY_WORKS_PRINT_BOOK = "logs/print/myWorksPrintModeClickBook"

    }

    /**
     * Values are Chinese display labels, not identifiers. Any event parameter or stored value
     * built from them changes whenever a label is edited.
     */
    object SourcePage {
        // 首页绘本
        const val HOME = "首页绘本"
        // 趣味诗词
        const val POEM = "趣味诗词"
        // 经典国学
        const val CHINESC_CULTURE = "读经"
        // 名著连载
        const val FAMOUS_WORKS = "名著连载"
        // 说文解字
        const val CHARACTERS_VIDEO = "说文解字"
        // 少儿百科
        const val ENCYCLOPEDIA = "百科通识"
        // 我的收藏
        const val MY_COLLECTION = "我的收藏"
        // 录制同款
        const val RECORD_SAME = "录制同款"
        // 绘本库
        const val LIBRARY = "绘本库"
        // 资源库
        const val RESOURCE_LIBRARY = "资源库"
        // 最近阅读
        const val RECENT_READING = "最近阅读"
        // 今日任务
        const val TODAY_TASKS = "今日任务"
        // 自然流
        const val NATURAL_FLOW_LANDING_PAGE = "自然流规划落地页"
    }

    /**
     * MODULE keys cover module clicks and KEYAREA keys cover key-area clicks, and several content
     * types appear in both groups. The BANNER key is separate.
     */
    object RESOURCE_LIBRARY {
        const val RESOURCE_LIBRARY_MODULE_CHARACTERVIDEO_CLICK = "Resourcelibrary_module_charactervideo_click"
        const val RESOURCE_LIBRARY_MODULE_POEM_CLICK = "Resourcelibrary_module_poem_click"
        const val RESOURCE_LIBRARY_MODULE_CHINESECULTURE_CLICK = "Resourcelibrary_module_chineseculture_click"
        const val RESOURCE_LIBRARY_MODULE_FAMOUSWORK_CLICK = "Resourcelibrary_module_famouswork_click"
        const val RESOURCE_LIBRARY_MODULE_STORY_CLICK = "Resourcelibrary_module_story_click"
        const val RESOURCE_LIBRARY_MODULE_ENCYCLOPEDIA_CLICK = "Resourcelibrary_module_encyclopedia_click"
        const val RESOURCE_LIBRARY_MODULE_LIBRARY_CLICK = "Resourcelibrary_module_library_click"
        const val RESOURCE_LIBRARY_MODULE_DIARY_CLICK = "Resourcelibrary_module_diary_click"

        // 读经点击
        const val RESOURCE_LIBRARY_KEYAREA_CHINESECULTURE_CLICK = "Resourcelibrary_keyarea_chineseculture_click"
        // 名著连载点击
        const val RESOURCE_LIBRARY_KEYAREA_FAMOUSWORK_CLICK = "Resourcelibrary_keyarea_famouswork_click"
        // 说文解字点击
        const val RESOURCE_LIBRARY_KEYAREA_CHARACTERVIDEO_CLICK = "Resourcelibrary_keyarea_charactervideo_click"
        
        const val RESOURCE_LIBRARY_KEYAREA_DOCTORIAN_CLICK = "Resourcelibrary_keyarea_doctortian_click"
        // 百科通识点击
        const val RESOURCE_LIBRARY_KEYAREA_ENCYCLOPEDIA_CLICK = "Resourcelibrary_keyarea_encyclopedia_click"
        // 绘本库点击
        const val RESOURCE_LIBRARY_KEYAREA_LIBRARY_CLICK = "Resourcelibrary_keyarea_library_click"
        // 趣味诗词点击
        const val RESOURCE_LIBRARY_KEYAREA_POEM_CLICK = "Resourcelibrary_keyarea_poem_click"
        // 绘本剧场点击
        const val RESOURCE_LIBRARY_KEYAREA_THEATER_CLICK = "Resourcelibrary_keyarea_theater_click"
        
        // 资源库banner点击
        const val RESOURCE_LIBRARY_BANNER_CLICK = "Resourcelibrary_banner_click"
    }

    /**
     * Umeng daily-login-reminder keys, plus helpers that report the 118 natural-flow pages through
     * the Logs keys.
     */
    object NaturalFlow118 {
        /**
         * count 表示当前次
         */
        const val DAILY_LOGIN_REMINDER_POPUP_COUNT = "DailyLoginReminder_PopupCount"

        /**
         * The three keys below, together with the popup-count key, are chosen by
         * trackTomorrowLoginPopup according to its eventType.
         */
        const val DAILY_LOGIN_REMINDER_POPUP_CLICK_OK = "DailyLoginReminder_OKbuttonClick"
        const val DAILY_LOGIN_REMINDER_POPUP_SET_CALENDAR_REMINDER_SUCCESS = "DailyLoginReminder_CalendarSet"
        const val DAILY_LOGIN_REMINDER_POPUP_CLICK_118_LANDING_PAGE = "DailyLoginReminder_118Click"


        /**
         * The codes repeat across page groups: "1" is LANDING_VIEW, RETENTION_SHOW and
         * TOMORROW_SHOW at once. A code means something only together with the helper it is passed
         * to.
         */
        object EventType {
            // --- 落地页事件 ---
            const val LANDING_VIEW = "1"
            /**
             * Landing-page codes go to trackLandingPage as its eventType.
             */
            const val LANDING_BUY_CLICK = "2"

            // --- 挽留页事件 ---
            const val RETENTION_SHOW = "1"
            /**
             * Retention codes continue after RETENTION_SHOW = "1", so the retention page uses "1"
             * to "3".
             */
            const val RETENTION_CONTINUE = "2"
            const val RETENTION_CLOSE = "3"

            // --- 次日登录事件 ---
            const val TOMORROW_SHOW = "1"
            /**
             * The tomorrow-popup codes run "1" to "4", and each one matches exactly one branch of
             * the when in trackTomorrowLoginPopup.
             */
            const val TOMORROW_CONFIRM = "2"
            const val TOMORROW_CALENDAR_SUCCESS = "3"
            const val TOMORROW_GOTO_LANDING = "4"
        }

        /**
         * Sent as buttonPosition by trackLandingPage. The values reuse "1" to "3", so they are
         * read alongside eventType.
         */
        object ButtonPosition {

            /**
             * 不同类型的触发点，不同的按钮位置
             */
            const val TOP = "1"
            const val MIDDLE = "2"
            const val BOTTOM = "3"
        }

        /**
         * Builds eventType and openSource from fromBanner, and adds buttonPosition only when one
         * is given. A call with eventType "2", position "3" and banner "x" sends all three
         * entries. Without a position, the buttonPosition key is left out rather than sent empty.
         */
        fun trackLandingPage(context: Context, eventType: String, buttonPosition: String? = null, fromBanner: String) {
            val params = mutableMapOf<String, String>(
                "eventType" to eventType,
                "openSource" to fromBanner,
            )
            // A null position leaves the key out entirely, so the Umeng-style "" default used
            // elsewhere does not apply here.
            if (buttonPosition != null) {
                params["buttonPosition"] = buttonPosition
            }
            // Goes through AnalyticsManager rather than MobConstants.pushWithDefault, with the
            // naturalFlow118 landing-page path as the key.
            AnalyticsManager.pushWithDefault(context, Logs.NATURAL_FLOW_118_LANDING_PAGE, params)
        }

        /**
         * Sends only eventType, with RETENTION_* codes expected, under the retention-page Logs
         * key.
         */
        fun trackRetentionPage(context: Context, eventType: String) {
            val params = mapOf(
                "eventType" to eventType,
            )
            // Passes a read-only map, not a HashMap, matching the AnalyticsManager call used by
            // the other helpers.
            AnalyticsManager.pushWithDefault(context, Logs.NATURAL_FLOW_118_RETENTION_PAGE, params)
        }

        /**
         * Maps each TOMORROW_* code to one Umeng event through MobConstants.pushWithDefault. For
         * example, eventType "1" with popCount 3 sends DailyLoginReminder_PopupCount with
         * popup_times="3" plus userId and both group labels. A code with no branch, such as "5",
         * sends nothing, because the when has no else.
         */
        fun trackTomorrowLoginPopup(context: Context, eventType: String, popCount: Int? = null) {
            val params = mapOf(
                "eventType" to eventType,
            )
            // Compares by string value, so LANDING_VIEW or RETENTION_SHOW passed here takes the
            // TOMORROW_SHOW branch as well.
            when (eventType) {
                EventType.TOMORROW_SHOW -> {
                    // 弹窗曝光
                    val analyticsMap = HashMap<String, String>().apply {
                        // A null popCount is reported as "0".
                        put("popup_times", (popCount ?: 0).toString())
                    }
                    MobConstants.pushWithDefault(
                        context, DAILY_LOGIN_REMINDER_POPUP_COUNT, analyticsMap,
                    )
                }

                // These branches pass no map, so the events carry only the three default
                // parameters.
                EventType.TOMORROW_CONFIRM -> {
                    // 点击确定
                    MobConstants.pushWithDefault(
                        context, DAILY_LOGIN_REMINDER_POPUP_CLICK_OK,
                    )
                }

                // Sent once the calendar reminder has been set, separately from the confirm click.
                EventType.TOMORROW_CALENDAR_SUCCESS -> {
                    // 日历设置成功
                    MobConstants.pushWithDefault(
                        context, DAILY_LOGIN_REMINDER_POPUP_SET_CALENDAR_REMINDER_SUCCESS,
                    )
                }

                // Records the jump from the reminder popup to the 118 landing page under its own
                // reminder key.
                EventType.TOMORROW_GOTO_LANDING -> {
                    // 点击到 118 落地页
                    MobConstants.pushWithDefault(
                        context, DAILY_LOGIN_REMINDER_POPUP_CLICK_118_LANDING_PAGE,
                    )
                }
            }
        }


        /**
         * Sends eventType under the new-user register report page key.
         */
        fun trackNewUserRegisterReportPage(context: Context, eventType: String) {
            val params = mapOf(
                "eventType" to eventType,
            )
            // Uses the same AnalyticsManager route as the landing and retention helpers.
            AnalyticsManager.pushWithDefault(context, Logs.NATURAL_FLOW_118_USER_REGISTER_REPORT_PAGE, params)
        }

        /**
         * Same shape as the report-page helper, but uses the retention-popup key for that report
         * page.
         */
        fun trackNewUserRegisterReportRetentionPage(context: Context, eventType: String) {
            val params = mapOf(
                "eventType" to eventType,
            )
            // The key is NATURAL_FLOW_118_USER_REGISTER_REPORT_RETENTION_POPUP, not the plain
            // retention page key used by trackRetentionPage.
            AnalyticsManager.pushWithDefault(context, Logs.NATURAL_FLOW_118_USER_REGISTER_REPORT_RETENTION_POPUP, params)
        }

    }

    /**
     * Keys for the cloud reading banner, apply button, window and add-teacher clicks.
     */
    object CloudReadPro {

        const val CLOUD_READ_BANNER_CLICK = "cloudreading_bannerclick"

        const val CLOUD_READ_APPLY_CLICK = "cloudreading_applyclick"

        const val CLOUD_READ_WINDOW_CLICK = "cloudreading_windowclick"

        const val CLOUD_READ_ADD_TEACHER = "cloudreading_addteacherlick"
    }

    /**
     * Umeng-style print event keys that match the logs/print/ entries in Logs one for one by
     * constant name, each with a different value string.
     */
    object PRINT {
        // 点击印刷服务
        const val CLICK_PRINT_SERVICE = "Changprint_SquareClickChangprint"
        // 点击印刷适配印刷
        const val CLICK_PRINT_ADAPTIVE_PRINT = "Changprint_ClickPrintChangprint"
        // 点击印刷我的作品
        const val CLICK_PRINT_MY_WORKS = "Changprint_ClickPrintMyWork"
        // 点击印刷文件
        const val CLICK_PRINT_PRINT_FILE = "Changprint_ClickChangprintFile"
        // 点击印刷适配印刷PDF预览印刷
        const val CLICK_PRINT_PDF_PREVIEW_PRINT = "Changprint_ClickPriviewPrint"
        // 点击印刷我的作品印刷
        const val CLICK_PRINT_MY_WORKS_PRINT = "Changprint_ClickMyWorkPrint"
        // 点击印刷我的作品印刷绘本
        const val CLICK_PRINT_MY_WORKS_PRINT_BOOK = "Changprint_ClickDetailWorkPrint"
    }
}
