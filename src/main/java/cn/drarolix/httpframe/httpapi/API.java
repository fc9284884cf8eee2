/*
 * Holds the relative endpoint paths the app addresses, as String constants grouped into static
 * nested classes by feature area, each written as slash-separated segments with no leading slash
 * and no host. Nothing here holds state or runs code; a value is read through its group, for
 * example API.USER.GET_INFO. Every field is static final and initialised from a literal, so javac
 * copies the text into each class that reads it, and a changed path reaches those classes only
 * once they are recompiled. Several constants in different groups hold identical text under
 * different names, so editing one leaves the others as they were.
 */
package cn.drarolix.httpframe.httpapi;

/**
 * Declares only constants and nested holder classes; it keeps the implicit public no-argument
 * constructor, but an instance would carry no state, so reading a value through the class name is
 * all that is needed.
 */
public class API {
    /**
     * These six paths sit directly on API rather than in a group, so they are read as API.NAME
     * instead of API.GROUP.NAME.
     */
    public static final String GET_ACCESS_MY_PAGE_LOG = "logs/accessMyPageLog"; // 记录访问我的页面
    public static final String GET_LOGS_INVITE_AND_WEEK_SHARE_RETENTION_DIALOG = "logs/inviteAndWeekShareRetentionDialog"; // 记录邀请有礼和每周分享挽留弹窗
    /**
     * Its text equals WeeklyShare.GET_LOGS_SOURCE_WEEKLY_SHARING and
     * InviteGift.GET_LOGS_SOURCE_WEEKLY_SHARING; the three are separate constants, so moving the
     * endpoint means editing all three.
     */
    public static final String GET_LOGS_WEEKLY_SHARING = "logs/sourceWeeklySharing"; // 记录tab页小红点提醒
    public static final String GET_MY_WORK_PAGE_LOG = "logs/myWorkPageLog"; // 记录访问我的作品页面
    /**
     * The GET_ and POST_ prefixes on this pair are part of the names only, and the path text
     * differs too (userIsSuccessParticipateActivities versus successParticipateActivities);
     * nothing in this class sets a request method.
     */
    public static final String GET_PROMOTION_SUCCESS_PARTICIPATE = "promotion/userIsSuccessParticipateActivities"; // 查询是否有邀请注册记录
    public static final String POST_PROMOTION_SUCCESS_PARTICIPATE = "promotion/successParticipateActivities"; // 提交邀请注册用户记录

    /**
     * Groups paths under article/, config/, schoolIndex, teacherInfo/, artilceList/,
     * schoolTextBook/, articleAlbum/, gaSchoolGroup/ and articleFontStyle/, so the group name does
     * not tell which prefix a constant uses; search by value when tracing an endpoint.
     */
    public static class ARTICLEL {
        public static final String GET_CACHE = "article/getCache";
        public static final String GET = "article/get";
        public static final String DIS_LIKE_REASON = "article/disLikeReason";
        public static final String USER_DIS_LIKE_ARTICLE = "article/userDisLikeArticle";
        public static final String USER_PRAISE_ARTICLE = "article/userPraiseArticle";
        /**
         * SCHOOL_INDEX is the bare segment that BIND_SCHOOL_USER, UN_BIND_SCHOOL_USER and
         * GET_USER_REST_TIME extend by one more segment; those three are separate literals, not
         * built from this one, so renaming the segment means editing all four.
         */
        public static final String SCHOOL_INDEX = "schoolIndex";
        public static final String USER_AGREEMENT = "config/userAgreement";
        public static final String BIND_SCHOOL_USER = "schoolIndex/bindSchoolUser";
        public static final String UN_BIND_SCHOOL_USER = "schoolIndex/unBindSchoolUser";
        public static final String GET_USER_REST_TIME = "schoolIndex/getUserRestTime";
        /**
         * The V2 marker sits inside the last segment rather than as a segment of its own, and the
         * text is matched character for character, so it stays exactly as written.
         */
        public static final String NEW_WORD = "article/getArticlNewWordV2";
        public static final String INFO = "article/getArticleInfo";
        public static final String READ_FLAG = "article/setReadFlag"; // 标志文章已读
        /**
         * APP_UPDATE_INFO and APP_UPDATE_INFO_NEW are two distinct endpoints that both remain
         * declared; which one a caller reaches depends only on which constant it reads.
         */
        public static final String APP_UPDATE_INFO = "config/appUpdateInfo"; // 获取最新版本信息
        public static final String APP_UPDATE_INFO_NEW = "config/appUpdateInfoNew"; // 获取最新版本信息v2
        public static final String APP_REG_TEACHER = "teacherInfo/appRegTeacher"; // 用户绑定老师信息

        /**
         * Uses the artilceList/ prefix that ARTILCELIST.HISTORY and ARTILCELIST.MORE also use,
         * although it is declared in this group.
         */
        public static final String SCHOOL_READ_HISTORY_LIST = "artilceList/schoolReadHistorylist"; // 在校时阅读历史
        /**
         * The collect action is under article/ while the two collection listings below it are
         * under artilceList/, so the action and its lists do not share a prefix.
         */
        public static final String USER_COLLECTION_ARTICLE = "article/userCollectionArticle"; // 收藏文章
        public static final String USER_COLLECTION_ARTICLE_LIST = "artilceList/userCollectionArticleList"; //获取我的收藏列表
        public static final String USER_COLLECTION_EXTEND_ARTICLE_LIST = "artilceList/userCollectionExtendArticleList"; //获取进阶阅读收藏列表

        public static final String OPEN_HOMEWORK = "schoolTextBook/openHomework"; // 开启家庭作业
        public static final String HOMEWORK_HISTORY = "schoolTextBook/homeworkHistory"; // 家庭作业历史
        public static final String OPEN_PERSONAL_CENTER = "schoolTextBook/openPersonalCenter"; // 开启个人中心
        /**
         * GET_LIST and GET_DETAIL_LIST share articleAlbum/; their bare names say nothing of
         * albums, so the prefix is the clue to which list they fetch.
         */
        public static final String GET_LIST = "articleAlbum/getList"; // 获取专辑列表
        public static final String GET_DETAIL_LIST = "articleAlbum/getDetailList"; //获取专辑详情列表


        public static final String GET_USER_GA_SCHOOL_GROUP = "gaSchoolGroup/getUserGaSchoolGroup"; // 获取班级信息
        public static final String GET_ARTICLE_FONT_STYLE = "articleFontStyle/getArticleFontStyle"; // 获取文章字体样式
        public static final String DELETE_USER_GA_SCHOOL_GROUP = "gaSchoolGroup/deleteUserGaSchoolGroup"; // 删除班级信息


    }

    /**
     * Holds two artilceList/ paths; the class name spells that prefix in the same letter order,
     * and three ARTICLEL constants use the same prefix from outside this group.
     */
    public static class ARTILCELIST {
        public static final String HISTORY = "artilceList/readhistorylist";
        public static final String MORE = "artilceList/getMoreContext";
    }

    /**
     * Mixes three report/ paths with seven articleComprehension/ paths and one userReadStatus/
     * path; LOGV2.SET_GUIDED is also a report/ path, though declared elsewhere.
     */
    public static class REPORT {
        public static final String READ_PROCESS = "report/readProcess";
        public static final String READ = "report/read";
        public static final String TEST = "report/test";
        /**
         * Unrelated to USER_REPORT.GET_DAILY_REPORT_DETAIL, which points at userReport/daily/get;
         * the names are close but the paths share nothing.
         */
        public static final String GET_DAILY_REPORT = "articleComprehension/getDailyReport";// 获取每日报告
        public static final String GET_QUESTION = "articleComprehension/getQuestion";// 获取问题列表
        public static final String GET_ABILITY_EXPLAIN = "articleComprehension/getAbilityExplain";// 获取能力说明
        /**
         * SET_REPORT and ANSWER_QUESTION are plain strings and carry no call order; any required
         * sequence between generating a report and answering its questions is not expressed here.
         */
        public static final String SET_REPORT = "articleComprehension/setReport";// 生成初始报告
        public static final String ANSWER_QUESTION = "articleComprehension/answerQuestion";// 回答问题
        public static final String SHARE_REPORT = "articleComprehension/shareReport";// 报告分享
        /**
         * The identifier mixes upper and lower case and is referenced exactly as spelled, since
         * Java identifiers are case-sensitive.
         */
        public static final String GET_Read_Date = "articleComprehension/getReadDate";// 获取阅读时间
        /**
         * Shares the userReadStatus/ prefix with RECORD.GET_SHARE_DATA, which ends in
         * forSoundShare/v2 instead, so the two reach different endpoints.
         */
        public static final String SG_SOUND_SHARE = "userReadStatus/sgForSoundShare";// 留声机分享

    }

    public static class TESTWORD {
        public static final String READ = "testWord/read"; // 测字读法上报
        /**
         * READ and SUBMIT_FIND both end in read and differ only in the prefix, testWord/ versus
         * testWordV2/, so reading the wrong one sends the data to the other endpoint.
         */
        public static final String SUBMIT_FIND = "testWordV2/read"; // 提交发现的不认识的字
        public static final String TEST = "testWord/test"; // 测试单字是否认识
        public static final String CLEANTEST = "testWord/cleanTest"; // 清空测字
        public static final String REFUSE_RETEST = "testWord/refuseRemindRetest"; // 拒绝重新测字
        /**
         * The name speaks of an interval while the path segment is paraTimeV2; only the path text
         * reaches the server.
         */
        public static final String GETINTERVAL = "testWord/paraTimeV2"; // 间隔时间
        /**
         * TEST_APP ends in testAppV2 while TEST ends in test; both stay under testWord/ as
         * separate endpoints.
         */
        public static final String TEST_APP = "testWord/testAppV2"; // App测字
    }

    /**
     * ADD and LIST are bare verbs under userParentsBind/, so the group name is what tells them
     * apart from other LIST constants such as Community.LIST.
     */
    public static class BIND {
        public static final String ADD = "userParentsBind/add";
        public static final String LIST = "userParentsBind/list";
    }

    public static class EXPERIENCE {
        public static final String GET_GOODS_INFO_TRIAL_CLASS = "goodsInfo/getGoodsInfoTrialClass"; // 首页获取体验课信息
        /**
         * Points at getGoodsInfoByGoodsKey, a different endpoint from GET_GOODS_INFO_TRIAL_CLASS;
         * the trailing digits belong to the name only and appear nowhere in the path.
         */
        public static final String GET_GOODS_INFO_TRIAL_CLASS21 = "goodsInfo/getGoodsInfoByGoodsKey"; // 根据商品key获取体验课信息
        public static final String GET_COORDINATOR = "teacherInfo/coordinator"; // 获取班主任信息
        /**
         * GET_OPEN_COORDINATOR is a goodsInfo/ path while GET_COORDINATOR above it is a
         * teacherInfo/ path, so the two coordinator constants hit different prefixes.
         */
        public static final String GET_OPEN_COORDINATOR = "goodsInfo/openCcoordinator"; // 开启班主任弹窗记录
        public static final String GET_OPEN_TRIAL_CLASS = "goodsInfo/openTrialClass"; // 开启体验课商品弹窗记录
    }

    /**
     * Both paths share mpmall/; GET_MALL_POP_SHOW ends in reportPopupShown, so its GET_ prefix
     * does not mean it only reads.
     */
    public static class MALL {
        public static final String GET_POPUP_INFO = "mpmall/getPopupInfo"; // 获取商城弹窗信息
        public static final String GET_MALL_POP_SHOW = "mpmall/reportPopupShown"; // 上报商城弹窗显示
    }

    /**
     * Besides articleListV2/ paths this group holds scoreforapp, voiceMessageRecord/, user/,
     * userSourceInfo/, config/, userPraiseLevel/, teacherInfo/ and article/ paths, so the group
     * name is no guide to the prefix.
     */
    public static class ARTICLELISTV2 {
        public static final String LIST = "articleListV2/list"; // 获取文章列表
        /**
         * LIST and GET_COMMARTICLE_LIST share a description but are two distinct articleListV2/
         * endpoints.
         */
        public static final String GET_COMMARTICLE_LIST = "articleListV2/getCommArticleList"; // 获取文章列表
        /**
         * This is articleListV2/getTianBoShiClass, not DOCTOR_COURSE.GET_DOCTOR_COURSE_LIST, which
         * is tianBoShiClass/getTianBoShiClass; the last segment matches but the prefix does not.
         */
        public static final String GET_TIAN_DOCTOR_CLASS = "articleListV2/getTianBoShiClass"; // 天博士课程
        public static final String POST_COACHREAD = "articleListV2/postCoachRead"; // 上传音频数据
        /**
         * A single segment with no slash, unlike the rest of this group.
         */
        public static final String SCORE_FOR_APP = "scoreforapp"; // app评分
        public static final String GET_COACHREAD_REPORT = "articleListV2/getCoachTranscript"; // 陪你读报告
        /**
         * Shares voiceMessageRecord/ with the VOICEMESSAGE group's UPLOAD, SETLISTENED, GETLIST
         * and GETNUM.
         */
        public static final String SET_USER_MESSAGE = "voiceMessageRecord/setUserMessage"; //设置用户想对他的话
        /**
         * A user/ path, the same prefix the USER group uses, though declared here.
         */
        public static final String USER_IS_FOLLOW = "user/isFollow"; //判断是否关注
        /**
         * NEW_GET_LABEL_INFO_V3 and NEW_GET_LABEL_INFO end in getLabelInfoV3 and getLabelInfoV2;
         * the suffix in the path selects the version, so swapping the constants changes which
         * endpoint answers.
         */
        public static final String NEW_GET_LABEL_INFO_V3 = "articleListV2/getLabelInfoV3"; // 标签聚合页数据
        public static final String NEW_GET_LABEL_INFO = "articleListV2/getLabelInfoV2"; // 标签聚合页数据
        public static final String GET_HU_HU_DIARY_WATCH_TIMES = "articleListV2/getHuanHuanRemainingReadingCount"; // 获取欢欢剩余阅读次数
        public static final String GET_FUNNY_STORY_WATCH_TIMES = "articleListV2/getInterestingStoryRemainingCount"; // 获取有趣故事剩余次数
        public static final String GET_POPUP_OPTIONS = "userSourceInfo/getSelectText"; //获取推广问卷弹窗选项
        public static final String SUBMIT_POPUP_OPTIONS = "userSourceInfo/submit"; //提交推广问卷
        public static final String GET_TODAY_READ_TASK_LIST = "articleListV2/getTodayReadTaskList"; // 获取今日阅读任务列表
        public static final String GET_HOME_PAGE_CONFIG = "config/getHomePageConfig"; // 首页配置数据
        public static final String GET_USER_PRAISE_LEVEL_HISTORY = "userPraiseLevel/getUserPraiseLevelHistory"; // 获取用户历次升级记录

        public static final String USER_PRAISE_LEVEL_PUSHINFO_READ = "userPraiseLevel/userPraiseLevelPushInfoRead";// 上报处理过弹窗
        /**
         * END and PAY use teacherInfo/, the prefix of ARTICLEL.APP_REG_TEACHER and
         * EXPERIENCE.GET_COORDINATOR.
         */
        public static final String END = "teacherInfo/end"; // 上报退出老师页面
        public static final String PAY = "teacherInfo/pay"; // 上报老师页面支付
        public static final String GET_INTERESTRING_POETRY = "article/getInterestingPoetry"; // 获取有趣的诗词
        public static final String GET_ALL_MODULE_RECOMMENDATIONS = "articleListV2/allModuleRecommendations";//获取所有的模块列表
    }

    /**
     * INFO and INFO_V2 are separate endpoints, and GROWTH_RECORD here is
     * readProgress/getGrowthRecord, unrelated to USER.GET_GROW_RECORD at user/getGrowInfo.
     */
    public static class READ_PROGRESS {
        public static final String INFO = "readProgress/info"; // 进度详细数据
        public static final String INFO_V2 = "readProgress/infoV2"; // 进度详细数据改进版
        /**
         * A field named REPORT inside READ_PROGRESS; a bare REPORT written in this class means
         * this field, so the REPORT group must be reached as API.REPORT from here.
         */
        public static final String REPORT = "readProgress/reportMedalPopupCompletion"; // 上报勋章弹窗完成
        public static final String GET_CHANGE_STATE = "readProgress/getReadProgressChangeStatus"; // 获取阅读进度变化状态
        public static final String GROWTH_RECORD = "readProgress/getGrowthRecord"; // 获取成长记录
    }

    /**
     * ARTICLE's prefix begins with an upper-case Promotion/ while the other two use promotion/; as
     * strings the prefixes differ in case, so each stays exactly as written.
     */
    public static final class INVITE {
        public static final String MATERIAL_LIST = "promotion/appSourceList"; // 内容营销获取最新列表
        public static final String ARTICLE = "Promotion/proArticle"; // 点击生成单篇内容营销
        public static final String USER_LIST = "promotion/list"; //邀请好友获取列表信息
    }

    /**
     * Holds soundRecord/ paths plus promotion/, ShareBoost/, userReadStatus/ and article/ ones;
     * INVITE_USER_DETAILS, RULE_DETAIL and PROMOTION_HOMEPAGE hold the same text as
     * InviteGift.GET_PROMOTION_INVITE_USER_DETAIL, GET_RULE_DETAIL_PICTURE and
     * GET_PROMOTION_HOMEPAGE.
     */
    public static final class RECORD {
        public static final String UPLOAD = "soundRecord/appuploadVoice"; //上传留声机音频
        public static final String DELETE = "soundRecord/delete"; //删除留声机作品
        /**
         * The name says LIKE while the path segment is praise.
         */
        public static final String LIKE = "soundRecord/praise"; // 留声机作品点赞
        public static final String GET_BY_ARTICLE_ID = "soundRecord/getByArticleId"; // 根据文章id获取留声机作品
        public static final String INVITE_USER_DETAILS = "promotion/inviteUserDetails";// 邀请好友活动奖励详情
        public static final String RULE_DETAIL = "promotion/ruleDetail";//查看邀请好友图文详情
        /**
         * ACHIEVE_SHARE and WORK_FLOW share the ShareBoost/ prefix with an upper-case first
         * letter, kept as written.
         */
        public static final String ACHIEVE_SHARE = "ShareBoost/AchieveShare";//点击达成分享完成文章任务
        public static final String WORK_FLOW = "ShareBoost/WorkFlow";//点击获取分享作品流(邀请好友推荐的音频)
        public static final String PROMOTION_HOMEPAGE = "promotion/homePage";//邀请好友首页
        public static final String SOUND_RECORD_SHARE = "soundRecord/share";//记录分享留声机作品
        /**
         * The only path in this group with three segments; its trailing v2 is a segment of its own
         * rather than a suffix on the last name.
         */
        public static final String GET_SHARE_DATA = "userReadStatus/forSoundShare/v2";//获取邀请好友分享数据

        /**
         * Shares soundRecord/ with Community.LIST (soundRecord/communityList), but the two are
         * distinct listings.
         */
        public static final String RECORDS = "soundRecord/listV2"; // 获取留声机录音列表
        public static final String CONTENT = "article/recordArticle"; // 留声机获取文章内容

        /**
         * A field of RECORD named LOG; a bare LOG written inside RECORD means this field, so the
         * LOG group must be reached as API.LOG from here.
         */
        public static final String LOG = "soundRecord/saveFail"; //记录留声机阅读上传状态日志
        public static final String RECORD_DETAIL = "soundRecord/getSoundRecordDetail"; // 获取留声机作品详情
    }

    /**
     * Single-constant groups such as this one, DUI, MARK and CONFIRM are still read through the
     * group, for example API.RECOMMEND.SWITCH_RECOMMEND_TAG.
     */
    public static final class RECOMMEND {
        public static final String SWITCH_RECOMMEND_TAG = "recommend/switchRecommendTag";
    }

    public static final class DUI {
        public static final String GET_DUI_DATA = "dui/getDuiData";
    }

    public static final class MARK {
        /**
         * The field shares its name with its enclosing class; Java keeps field and type names
         * apart, so this compiles and is read as API.MARK.MARK.
         */
        public static final String MARK = "mark/mark";
    }

    public static final class CONFIRM {
        /**
         * Same pattern as MARK: the field is read as API.CONFIRM.CONFIRM.
         */
        public static final String CONFIRM = "confirm/confirm";
    }

    /**
     * Besides user/ paths this group holds account/, testWordReport/, upload/, cdkey/, doudian/,
     * holographicData/, videCourse/, userActivity/ and transfer/ ones.
     */
    public static class USER {
        public static final String GET_INFO = "user/getInfo"; // 获取用户信息
        /**
         * An account/ path, the ACCOUNT group's prefix, though declared here.
         */
        public static final String CANCEL_ACCOUNT = "account/cancelAccount"; // 注销APP
        public static final String GET_GROW_RECORD = "user/getGrowInfo"; // 获取成长记录信息
        public static final String REG = "user/reg"; // 用户注册
        public static final String MODIF = "user/modif"; // 修改用户信息
        public static final String GET_TEST_WORD_REPORT_AFTER_REG = "testWordReport/report"; // 获取注册后测字完成后总报告
        /**
         * Shares testWordReport/ with GET_TEST_WORD_REPORT_AFTER_REG; the two differ only in their
         * last segment, report versus 118report.
         */
        public static final String GET_TEST_WORD_REPORT_118 = "testWordReport/118report"; // 获取118测字报告
        public static final String UPLOAD_IMG = "upload/headImg"; //上传用户头像
        public static final String PROGRESS = "user/getUserProgress"; // 获取用户进度
        public static final String USER_CHECK_APP = "user/checkApp"; // 检测App
        /**
         * Holds the same text as RedemptionCode.WRITE_OFF_REQUEST.
         */
        public static final String CD_KEY_USE = "cdkey/use"; // 使用兑换码
        /**
         * Holds the same text as RedemptionCode.IS_NEEDED_DIALOG, not
         * RedemptionCode.CD_KEY_USE_NEW, which ends in writeOff; the matching names hold different
         * paths, so the group named decides the endpoint.
         */
        public static final String CD_KEY_USE_NEW = "doudian/checkOffCode/isNeedCheckOff"; // 判断是否需要核销兑换码
        public static final String GET_USER_HOLOGRAPHIC = "holographicData/getHolographicData"; // 用户纵向阅读分析报告信息
        public static final String PROMOTION_TYPE = "user/promotionType"; // 获取推广类型
        /**
         * Uses the videCourse/ prefix shared with all six GuideVideo paths; the identifier keeps
         * its mixed case as written.
         */
        public static final String GET_VideoCourseStrategy = "videCourse/selectStrategy"; // 获取视频教程策略
        public static final String GET_SEX_IMG = "user/getSexImg"; // 根据用户的性别选择展示图
        public static final String GET_GROW_PREDICT = "user/getPredictionRecord"; // 获取用户的预测记录
        public static final String GET_TEST_PREDICTION = "user/getAfterTestPrediction"; // 测试结束后获取预测结果
        public static final String USER_ACTIVITY_INDEX = "userActivity/listForIndex"; // 用户活动首页列表
        public static final String USER_ACTIVITY_READ = "userActivity/read"; // 用户活动阅读
        public static final String USER_ACTIVITY_LIST = "userActivity/list"; // 用户活动列表
        /**
         * The path transfer/get carries no hint of VIP, so the constant name is the way to find
         * its uses.
         */
        public static final String MINE_VIP_VISIBILITY = "transfer/get"; // 获取VIP显示配置
    }

    /**
     * All paths but GET_USER_REPORT_STATS have three or four segments, with the version as its own
     * middle segment in the two v2 paths rather than a suffix on the last segment.
     */
    public static class USER_REPORT {
        public static final String GET_DAILY_REPORT_DETAIL = "userReport/daily/get"; // 获取日报详情
        public static final String GET_FINAL_REPORT_DETAIL = "userReport/camp/get"; // 获取结营报告详情
        public static final String GET_REPORT_HISTORY_LIST = "userReport/v2/history/list"; // 获取历史报告列表
        public static final String GET_REPORT_LIST = "userReport/v2/list"; // 获取报告列表
        public static final String GET_USER_REPORT_STATS = "userReport/stats"; // 获取用户报告统计
        public static final String GET_WEEKLY_REPORT_DETAIL = "userReport/weekly/get"; // 获取周报详情
    }

    /**
     * LOGISTICS and COUPON have prefixes of their own, while QUERY shares userOrderInfo/ with
     * INVOICE.GET_INVOICE_LIST.
     */
    public static final class ORDER {
        public static final String LOGISTICS = "shunfeng/searchRoutes"; // 获取物流信息
        public static final String QUERY = "userOrderInfo/query"; // 查询订单
        public static final String COUPON = "coupons/getUserCouponsList"; // 获取优惠券
    }

    public static final class APPPAY {
        /**
         * The prefix APPpay/ mixes case and is kept exactly as written.
         */
        public static final String CREATEORDER = "APPpay/createorder"; // 提交订单
    }

    public static final class APPCOMMON {
        public static final String ABOUTUS = "appcommon/aboutus"; // 关于我们
        public static final String CONTACTUS = "appcommon/contactus"; // 联系我们
    }

    /**
     * INFO_IOS and INFO are separate goodsInfo/ endpoints; the three award/ paths are grouped here
     * too.
     */
    public static final class GOODS {
        public static final String INFO_IOS = "goodsInfo/getGoodsInfoios"; // 获取ios商品信息
        public static final String INFO = "goodsInfo/getAppGoodsInfo"; // 获取商品信息
        public static final String AWARD_TEACHER = "award/teacher"; // 获取老师入驻奖励状态
        public static final String AWARD_SHOW = "award/show"; // 显示老师入驻奖励状态
        public static final String AWARD_INSERT = "award/insert"; // 记录老师入驻奖励状态
    }

    /**
     * READ and FINISH_READ use logV2/, the prefix of LOGV2.WATCH_VIDEO, while WRITE is under
     * formatLog/.
     */
    public static final class LOG {
        public static final String READ = "logV2/read"; // 记录文章阅读
        public static final String FINISH_READ = "logV2/finishReading"; // 记录文章完成阅读
        public static final String WRITE = "formatLog/write"; // 通用日志上报接口
    }

    public static final class PRINT {
        public static final String GET_PRINT_CATEGORY_LIST = "printResource/levelOneCategories"; // 获取打印资源类目列表
        public static final String GET_PRINT_RESOURCE_LIST = "printResource/resources"; // 获取打印列表
        public static final String GET_PRINT_WORK_PRINT_INFO = "printResource/getSoundPrintInfo"; // 获取打印留声机作品信息
    }

    /**
     * All four paths share imageCollect/; the mixed-case group is read as API.Decorate.
     */
    public static final class Decorate {
        public static final String DECORATES = "imageCollect/listImageCollect"; // 获取装饰物列表
        public static final String DECORATE_DETAIL = "imageCollect/getUserImage"; // 获取装饰物详情
        public static final String DECORATE_COMPLETE = "imageCollect/imageComplete"; // 标记装饰物收集完成
        public static final String DECORATE_COMPLETE_STATISTIC = "imageCollect/completeStatistic"; // 统计装饰物收集完成情况
    }

    /**
     * Mixes articleListV2/ and article/ paths; GET_VIDEO holds the same text as VIDEO.VIDEO_GET.
     */
    public static final class PictureBook {
        public static final String PICTURE_LIST = "articleListV2/getPictureBook"; // 获取绘本列表
        /**
         * PICTURE_LIST_V2 and TYPE_LIST_V2 use new segment names (listByType, typeList) rather
         * than a V2 suffix, so the pairing with the older constants shows only in the names.
         */
        public static final String PICTURE_LIST_V2 = "articleListV2/listByType"; // 获取绘本列表v2
        public static final String TYPE_LIST = "articleListV2/getArticleType"; // 绘本类型列表
        public static final String TYPE_LIST_V2 = "articleListV2/typeList"; // 绘本类型列表v2
        public static final String VIDEO_LIST = "article/listVideo"; // 获取视频列表
        public static final String VIDEO_TYPE_LIST = "article/getVideoType"; // 视频类型列表
        public static final String GET_VIDEO = "article/getVideo";
        public static final String GET_EXTEND_READ_ARTICLE = "articleListV2/getExtendReadArticle";// 获取可进阶文章
    }

    /**
     * UPLOAD_IMAGE is under upload/, like USER.UPLOAD_IMG, while the other three are user/ paths.
     */
    public static final class Feedback {
        public static final String UPLOAD_IMAGE = "upload/feedbackImg"; // 上传反馈图片
        public static final String FEEDBACK_LIST = "user/listFeedback"; // 获取App反馈列表
        public static final String POST_FEEDBACK = "user/postFeedback"; // 提交App反馈信息
        public static final String HAS_MESSAGE = "user/hasFeedback"; // app是否有消息(小红点)
    }

    /**
     * PARENT_SHARE_LIST is under parentShare/; the other four are plaza/ paths.
     */
    public static final class Plaza {

        public static final String PARENT_SHARE_LIST = "parentShare/getList"; // 获取广场数据
        public static final String ACTIVITY_LIST = "plaza/getActivityListV2"; // 获取精彩活动列表
        public static final String GET_GOODS = "plaza/received"; // 点击领取奖励
        public static final String TEACHER_INFO = "plaza/getTeacherInfo"; // 广场班主任信息
        public static final String IS_NEED_REWARD_POPUP = "plaza/isNeedRewardPopup"; // 判断是否展示老师领取礼物弹窗
    }

    /**
     * Spans soundRecord/, soundRecordV2/, social/ and soundRecordYey/; LIST and LIST2 differ in
     * both prefix and last segment, so they are two endpoints, not one path with a version added.
     */
    public static final class Community {
        public static final String COMMUNITY_FOLLOW_LIST = "soundRecordV2/flowerCommunityList"; // 关注的社区列表
        public static final String GUIDE = "soundRecord/guideSound"; // 引导音频
        public static final String GUIDE_NEW = "soundRecord/guideSoundNew"; // 新引导音频
        public static final String LIST = "soundRecord/communityList"; // 社区列表
        public static final String LIST2 = "soundRecordV2/communityListV2"; // 社区列表v2
        public static final String READ_ONCE = "soundRecordV2/ReadOnce"; // 读一次
        public static final String SAVE = "soundRecord/saveCommunity"; // 保存到社区
        public static final String SOCIAL_DELETE_MESSAGE = "social/deleteMessage"; // 删除消息
        public static final String SOCIAL_FANS_LIST = "social/getFollowers"; // 粉丝列表
        public static final String SOCIAL_FOLLOWING_LIST = "social/getFollowingList"; // 关注列表
        public static final String SOCIAL_FOLLOW_USER = "social/followUser"; // 关注用户
        public static final String SOCIAL_GET_SOCIAL_INFO = "social/getSocialInfo"; // 获取社交信息
        public static final String SOCIAL_MESSAGE_LIST = "social/getMessageList"; // 消息列表
        public static final String SOCIAL_NO_READ_MESSAGE_COUNT = "social/getNoReadMessageCount"; // 未读消息数
        public static final String SOCIAL_POSSIBLE_CONNECTIONS = "social/getPossibleConnections"; // 可能认识的人
        public static final String SOCIAL_SEARCH_USER = "social/searchUser"; // 搜索用户
        public static final String SOUND_RECORD_V2_PRAISE_PAGE = "soundRecordV2/getPraisePage"; // 点赞页面
        public static final String YEY_LIST = "soundRecordYey/communityListYey"; // 幼儿园社区列表
    }

    /**
     * SEND_DEVICE_MSG is a user/ path; the other four are voiceMessageRecord/ paths, and three of
     * them carry V2 at the end of the last segment.
     */
    public static final class VOICEMESSAGE {
        public static final String SEND_DEVICE_MSG = "user/sendDeviceMsg";//给设备发消息
        public static final String UPLOAD = "voiceMessageRecord/appUploadVoice"; // 上传语音留言
        public static final String SETLISTENED = "voiceMessageRecord/updateToReadV2"; // 标记语音留言已读
        public static final String GETLIST = "voiceMessageRecord/userGetV2"; // 留言语音列表
        public static final String GETNUM = "voiceMessageRecord/userGetCountV2"; // 获取留言数量
    }

    /**
     * FAMILY_RELATION is a user/ path kept with four timeZone/ paths.
     */
    public static final class TIMEZONE {
        public static final String GET_COUNTRY = "timeZone/getCountry"; // 获取国家列表
        public static final String GET_CITY = "timeZone/getCity"; // 获取城市列表
        public static final String GET_USER_TIME_ZONE = "timeZone/getUserTimeZone"; // 获取用户时区
        public static final String UPDATE_USER_TIME_ZONE = "timeZone/updateUserTimeZone"; // 更新用户时区
        public static final String FAMILY_RELATION = "user/familyRelation"; // 家庭关系
    }

    public static final class TIME {
        public static final String SUBMIT_HISTORY_IP_VIDEO_TIME = "time/submitHistoryIPVideoTime"; // 提交历史IP视频观看时长
    }

    public static final class SCHOOL {
        public static final String SUBMIT_SCHOOL_INFO = "school/submitSchoolInfo"; // 提交学校信息
    }

    /**
     * GET_USER_APP_CONFIG is a bare segment without the config/ prefix that GET_COUNTRYLIST uses.
     */
    public static class CONFIG {
        public static final String GET_COUNTRYLIST = "config/getCountryList"; // 获取国家码表
        public static final String GET_USER_APP_CONFIG="getUserAppConfig"; // 获取用户App配置
    }

    /**
     * CONNECT and GET_MQTT_SIGNATURE are mqtt/ paths beside three cloudReading/ ones; RESERVE maps
     * to the segment appointment.
     */
    public static class CLOUD {
        public static final String LIST = "cloudReading/list"; // 获取直播课
        public static final String RESERVE = "cloudReading/appointment"; // 预约直播课
        public static final String NOTICE = "cloudReading/notice"; // 直播课开课通知
        public static final String CONNECT = "mqtt/startConnect"; // 开始mqtt连接
        public static final String GET_MQTT_SIGNATURE = "mqtt/getSignature"; // 获取mqtt配置参数
    }

    public static final class CloudReadNew {
        public static final String POST_USER_INFO = "yydActivity/insertYydActiveSubmitRecord"; // 提交用户信息
        public static final String GET_YYD_ACTIVITY_INFO = "yydActivity/getYydActivityInfo"; // 获取活动信息
    }

    /**
     * Paths span backgroundStoryVideo/, soundRecordV2/ and backgroundStoryVoice/;
     * GET_BACKGROUND_STORY_VIDEO points at the backgroundStoryVoice/ prefix, so its name says
     * Video where its path says Voice.
     */
    public static final class BackgroundStoryVideo {
        public static final String USER_GET = "backgroundStoryVideo/userGet";//获取故事
        public static final String USER_GET_HISTORY = "backgroundStoryVideo/userGetHistory";//点击故事-查看看过的
        public static final String USER_WATCH = "backgroundStoryVideo/userWatch";//点击故事-播放打点接口
        public static final String USER_WATCH_END = "backgroundStoryVideo/userWatchEnd";//退出故事-关闭打点
        public static final String INTERESTED_IN = "soundRecordV2/interestedIn";//感兴趣
        public static final String LOGIN_UNLOCK_STORY = "backgroundStoryVideo/loginUnlockStory";//登录解锁免费接口
        public static final String GET_BACKGROUND_STORY_VIDEO = "backgroundStoryVoice/getBackgroundStoryVoice";//故事背景音乐
        /**
         * HUAN_HUAN_IP_AUDIO and HUAN_HUAN_IP_AUDIO_BY_ID differ only by the ById suffix on the
         * last segment.
         */
        public static final String HUAN_HUAN_IP_AUDIO = "backgroundStoryVideo/huanHuanIpAudio";//获取欢欢IP音频
        public static final String HUAN_HUAN_IP_AUDIO_BY_ID = "backgroundStoryVideo/huanHuanIpAudioById";//获取欢欢IP音频（根据id）
    }

    /**
     * Mixes three prefixes; PARENT_CLASS has four segments, and VIDEO_GET holds the same text as
     * PictureBook.GET_VIDEO.
     */
    public static final class VIDEO {
        public static final String PARENT_CLASS = "parentClass/getVideo/fine/text"; // 家长课堂视频
        public static final String PARENT_CLASS_GET_VIDEO = "lorrarexAppParentsIndex/parentClassGetVideo"; // 家长课堂获取视频
        public static final String PARENT_CLASS_WATCH_DATA = "lorrarexAppParentsIndex/parentClassWatchData"; // 家长课堂观看数据
        public static final String PARENT_WATCH_VIDEO_TIME = "parentClass/watchParentClassVideo2"; // 家长观看视频时长
        public static final String VIDEO_GET = "article/getVideo"; // 获取视频
        public static final String VIDEO_POST = "article/postVideo"; // 提交视频
    }

    /**
     * GET_USER_TEACHER_VIDEO and SYNC_SYNC_USER_VIDEO_PLAY_PROCESS share
     * userTeacherVideoPlayInfo/, while GET_TEACHER_INFO is under teacher/.
     */
    public static final class VipOperations {
        public static final String GET_TEACHER_INFO = "teacher/getTeacherInfoByVipUserId"; // 根据vip用户获取老师信息
        public static final String GET_USER_TEACHER_VIDEO = "userTeacherVideoPlayInfo/getByUserId"; // vip获取老师弹窗
        public static final String SYNC_SYNC_USER_VIDEO_PLAY_PROCESS = "userTeacherVideoPlayInfo/syncUserVideoPlayProcess"; // 更新视频观看进度
    }

    /**
     * All six paths share videCourse/ with USER.GET_VideoCourseStrategy.
     */
    public static final class GuideVideo {

        public static final String SELECT_UN_COMPLETED_VIDEO = "videCourse/selectUnCompletedVideo";// 查询用户未观看完成的视频
        public static final String GET_VIDEO = "videCourse/selectVideo";// 查询教程视频
        public static final String REPORT_WATCH_COMPLETION = "videCourse/reportWatchCompletion";// 上报观看完成
        public static final String REPORT_WATCH_PROGRESS = "videCourse/reportWatchProgress";// 上报观看进度
        public static final String REPORT_WATCH_ALL_VIDEO = "videCourse/completeAllVideos";// 上报完成全部教程视频
        public static final String REPORT_QUIT = "videCourse/reportQuit";// 上报退屏
    }

    public static final class ParentControl {
        public static final String GET_PARENT_CONTROL = "user/getParentsControlInfo";// 获取家长控制
        public static final String UPDATE_PARENT_CONTROL = "user/modifyParentsControlInfo";// 更新家长控制配置
    }

    /**
     * LOGIN_APP and GET_USER_ID are yey/ paths; GET_UNBIND_DEVICE_LIST and BIND_DEVICE are
     * devices/ paths.
     */
    public static final class Kindergarten {

        public static final String LOGIN_APP = "yey/appLogin";// 登陆幼小号
        public static final String GET_UNBIND_DEVICE_LIST = "devices/listByKindIdIsNotBind";// 获取未绑定设备列表
        public static final String GET_USER_ID = "yey/getLoginInfo";//登陆幼小号获取用户信息（用于分享）
        public static final String BIND_DEVICE = "devices/bindDevice";//  绑定设备

    }

    /**
     * The four paths share userAuthentication/; GET_USER_REAL_NAME_INFO ends in
     * getUserAuthenticationInfo, so its name and path use different words.
     */
    public static final class Safety {
        public static final String INIT_FACE_VERIFICATION = "userAuthentication/initFaceVerify";//  初始化人脸识别
        public static final String GET_FACE_VERIFICATION_RESULT = "userAuthentication/getFaceVerifyRes";//  获取人脸识别结果
        public static final String VERIFY_ID_CARD = "userAuthentication/verifyIdCard";//  验证身份证
        public static final String GET_USER_REAL_NAME_INFO = "userAuthentication/getUserAuthenticationInfo";//  获取用户认证信息
    }

    /**
     * The three REPORT_ constants add a log/ segment under activityV2/, giving three segments
     * where the four GET_ constants have two.
     */
    public static final class Activity {
        public static final String GET_HOME_ACTIVITY_LIST = "activityV2/getOtherActivity";//  获取首页小活动信息
        public static final String GET_USER_ACTIVITY_LIST = "activityV2/getUserActivityList";//  获取用户活动信息列表
        public static final String GET_PUSH_ACTIVITY_DETAIL = "activityV2/getActivityDetail";//  获取推送的活动详情
        public static final String GET_SPLASH_AD = "activityV2/getOpenScreamActivity";//  获取闪屏活动
        public static final String REPORT_ACTIVITY_PUSH_CLICK = "activityV2/log/clickPush";//  上报推送点击
        public static final String REPORT_ACTIVITY_CLICK = "activityV2/log/clickActivity";//  上报活动点击
        public static final String REPORT_ACTIVITY_READ = "activityV2/log/readActivity";//  上报活动阅读

    }

    /**
     * DOWNLOAD_PLAY holds the same text as AliMedia.PLAY_AND_DOWNLOAD; GENERATE_XHS_VIDEO is also
     * under aliMedia/, while GET_XHS_SHARE_INFO is under share/.
     */
    public static final class Share {
        public static final String GENERATE_XHS_VIDEO = "aliMedia/uploadXhsMedia";//  生成小红书视频
        public static final String GET_XHS_SHARE_INFO = "share/getXhsShareInfo";//  获取小红书分享内容
        public static final String DOWNLOAD_PLAY = "aliMedia/playAndDownload";//  播放或下载视频
    }

    /**
     * The names say Medal while all six paths use badge/, so search for badge when matching paths
     * to these names.
     */
    public static final class Medal {
        public static final String CHECK_HOME_MEDAL = "badge/checkHomeBadge";//  首页勋章校验
        public static final String CHECK_RECORD_MEDAL = "badge/checkSoundBadge";//  留声机一段音频后校验
        public static final String GET_ALL_MEDAL_LIST = "badge/getBadgeList";//  获取全部勋章列表
        public static final String GET_MEDAL_SHARE_INFO = "badge/getBadgeShareInfo";//  勋章分享信息
        public static final String WEAR_MEDAL = "badge/wearBadge";//  穿戴勋章
        public static final String GET_MEDAL_DETAIL_RECOMMEND = "badge/getBadgeRecommendations";//  勋章详情分享和推荐内容

    }

    /**
     * All five share readingRemind/; the update, query and delete paths end in ById, so they
     * address a single reminder.
     */
    public static final class Timer {
        public static final String ADD_READING_REMIND = "readingRemind/add";//  新增阅读提醒
        public static final String GET_READING_REMIND = "readingRemind/list";//  获取打卡提醒列表
        public static final String UPDATE_READING_REMIND = "readingRemind/updateById";//  更新阅读提醒
        public static final String GET_READING_REMIND_BYID = "readingRemind/queryById";//  根据id查询阅读提醒
        public static final String DELETE_READING_REMIND = "readingRemind/deleteById";//  删除阅读提醒
    }

    /**
     * UPLOAD_DEVICE_NO and UPLOAD_DEVICE_NO_v2 point at different config/ segments, and
     * ACTIVE_DEVICE is a bare segment with no prefix.
     */
    public static final class Device {
        public static final String UPLOAD_DEVICE_NO = "config/bindMobileAndPhone";//  绑定设备号
        public static final String UPLOAD_DEVICE_NO_v2 = "config/bindUserDeviceIdentifier";//  绑定用户设备标识
        public static final String ACTIVE_DEVICE = "mobileActive";//  激活设备
    }

    /**
     * All paths start with dm/ and run from two to four segments; ACCEPT_DM and REFUSE_DM each
     * extend APPLY_FOR_DM's path by one segment.
     */
    public static final class DestMate {
        public static final String DM_PAGE_INIT_INFO = "dm/dmPageInitInfo";//  同桌页面初始化信息
        public static final String APPLY_DM_MSG_LIST = "dm/applyToBeDmMsgList";//  申请成为搭档通知列表
        public static final String MY_APPLY_FOR_DM_MSG_LIST = "dm/myApplyForDmMsgList";//  我申请的成为搭档通知列表
        public static final String PAGE_INIT_INFO = "dm/pageInitinfo";//  搭档页面初始化信息
        public static final String BREAK_UP_DM_RELATION = "dm/breakupDmRelation";//  解除搭档关系
        public static final String ACCEPT_DM = "dm/applyForDeskmate/accept";//  接受申请搭档
        public static final String REFUSE_DM = "dm/applyForDeskmate/refuse";//  拒绝申请搭档
        public static final String FLOWER_DETAIL = "dm/flowerDetail";//  小红花详情
        public static final String LIKE_FOR_USER = "dm/likeforuser";//  给用户点赞
        public static final String APPLY_FOR_DM = "dm/applyForDeskmate";//  申请成为搭档
        public static final String CLASS_INFO = "dm/classInfo";//  班级信息
        /**
         * GET_FLOWER_RANK, GET_READ_RANK and GET_ALL_USER_INFO sit under dm/class/, while
         * CLASS_INFO is dm/classInfo, one segment after dm/.
         */
        public static final String GET_FLOWER_RANK = "dm/class/flowerRank";//  获取此班级的小红花排名
        public static final String GET_READ_RANK = "dm/class/readRank";//  获取此班级的阅读排名
        public static final String GET_BANNER_INFO = "dm/getBanner";//  获取当前Banner的配置信息
        public static final String GET_ALL_USER_INFO = "dm/class/allUserInfo";//  获取全班的信息
        public static final String GET_READ_TASK_PROGRESS = "dm/getReadTaskProgress";//  获取阅读任务的进度
        public static final String SEND_TASK_NOTIFICATION = "dm/sendTaskNotifyMsgToDm";//  一键发任务通知
        public static final String SEND_READ_TASK_NOTIFICATION = "dm/sendReadTaskNotifyMsgToDm";//  一键提醒今日阅读

        /**
         * The four leave-word paths add a leaveWord/ segment under dm/.
         */
        public static final String GET_ALL_LEAVE_WORD = "dm/leaveWord/getUserMessageList";//  获取全部留言
        public static final String GET_LEAVE_WORD_EMOTION = "dm/leaveWord/getEmojiPopup";//  获取留言浮窗表情包
        public static final String SEND_LEAVE_WORD = "dm/leaveWord/sendLeaveWordMessage";//  发送留言
        public static final String GET_ALL_LEAVE_EMOTION = "dm/leaveWord/getLeaveEmojis";//  获取所有的留言表情包

        /**
         * Extends APPLY_DM_MSG_LIST's path with updateReadStatus/v2, so it is a sub-path of that
         * list rather than a separate prefix.
         */
        public static final String UPDATE_READ_STATUS = "dm/applyToBeDmMsgList/updateReadStatus/v2";//  点击Item 设置已读
    }

    /**
     * Mixes hdV3/, hd/v2/, hdAi/ and aliIntelligentSpeech/ prefixes, plus the deprecated
     * haplessdog/ and hd/v2/ constants at the end; hd/v2/ writes the version as its own segment
     * while hdV3/ folds it into the first.
     */
    public static class DOG_INFO {

        // 配置
        public static final String GET_USER_INFO = "hdV3/getUserInfo";//获取小狗的信息
        public static final String GET_COIN_CHANGE_LOG = "hdV3/getCoinChangeLog";//获取金币变动记录
        /**
         * An hd/v2/ path, although GET_ENTRY_STATUS_V3 beside it is under hdV3/.
         */
        public static final String GET_ENTRY_ICON_INFO = "hd/v2/entryIconInfo";//统一查询icon信息
        public static final String GET_ENTRY_STATUS_V3 = "hdV3/getEntryStatus";//入口状态以及资源检测
        public static final String CHECK_POPUP = "hdV3/checkPopup";//检查弹窗

        // 日历
        public static final String FULL_WEEK_CHECKIN_COINS = "hd/v2/getFullWeekCheckinCoins";//满星任务
        public static final String GET_READ_TASK_COINS = "hd/v2/getReadTaskCoins";//阅读任务金币
        /**
         * Has four segments, with behavelog/ between the hd/v2/ prefix and the last segment.
         */
        public static final String GET_LAST_MONTH_RECORD = "hd/v2/behavelog/latestonemonth";//查询签到记录


        // 小狗操作
        public static final String ADOPT_DOG = "hdV3/adopt";//领养小狗
        public static final String FEED_DOG = "hdV3/feed";//小狗吃饭
        public static final String UPGRADE_DOG = "hdV3/upgrade";//升级小狗
        /**
         * The name says SHOWER while the path segment is wash.
         */
        public static final String SHOWER_DOG = "hdV3/wash";//洗澡
        public static final String CHANGE_NAME = "hdV3/changeName";//修改小狗名字
        public static final String REFUSE_ADOPT_REMIND = "hdV3/refuseRemindAdopt";//拒绝领养提醒
        public static final String GET_GROWTH_MEMOIRS = "hdV3/getGrowMemoirs";//获取狗狗大事件


        // 商城
        public static final String GET_CLOTHING_ANIMATION = "hdV3/getAnimationList";//获取衣服动画
        public static final String GET_CLOTHING_LIST = "hdV3/getClothingList";//获取衣服列表
        public static final String GET_FOOD_LIST = "hdV3/getFoodList";//获取食物列表
        public static final String GET_SHOWER_LIST = "hdV3/getShowerList";//获取洗澡列表
        public static final String GET_THEME_LIST = "hdV3/getThemeList";//获取主题列表
        /**
         * BUY_CLOTHING and USE_CLOTHING, like BUY_THEME and USE_THEME, are separate hdV3/
         * endpoints, one pair per item kind.
         */
        public static final String BUY_CLOTHING = "hdV3/buyClothing";//购买衣服
        public static final String USE_CLOTHING = "hdV3/useClothing";//使用衣服
        public static final String BUY_THEME = "hdV3/buyTheme";//购买主题
        public static final String USE_THEME = "hdV3/useTheme";//使用主题

        // 对话
        public static final String GET_RECENT_CHAT_RECORD = "hdAi/getHdLastMessage";//获取聊天记录
        public static final String REPORT_MESSAGE = "hdAi/reportMessage";//上报消息
        public static final String CLEAR_CHAT = "hdAi/clearInfo";//清空聊天消息
        public static final String SEND_MESSAGE = "hdAi/sendMessage";//发送消息
        public static final String UPLOAD_AUDIO = "hdAi/uploadAudio";//发语音
        public static final String GET_TODAY_CHAT_RECORD = "hdAi/getHdTodayMessage";//获取当日消息内容
        public static final String GET_HD_SYSTEM_MESSAGE_BY_ROUND_ID = "hdAi/getHdSystemMessageByRoundId";//根据轮次获取系统消息

        // 阿里
        public static final String GET_ALI_CONFIG = "aliIntelligentSpeech/getConfig";//获取阿里配置
        public static final String GET_ALI_TOKEN = "aliIntelligentSpeech/getToken";//获取Token
        public static final String POST_LOG = "aliIntelligentSpeech/log";//上报日志

        //======================================================================================

        @Deprecated
        public static final String GET_TASK_CHECKIN_DETAIL = "hd/v2/taskcheckindetail";//老接口
        @Deprecated
        public static final String GET_IS_VIP = "haplessdog/isvip";//老用户接口
        @Deprecated
        public static final String GET_INIT_INFO = "haplessdog/initinfo";//老用户接口
        @Deprecated
        public static final String READ_TASK_DETAIL = "hd/v2/readtaskDetail";//老接口
        @Deprecated
        public static final String POST_FEEDING = "haplessdog/feedingdog";//老接口
        @Deprecated
        public static final String POST_SHOWER = "haplessdog/showerdog";//老接口
        /**
         * Shares its last segment with GET_TASK_CHECKIN_DETAIL (hd/v2/taskcheckindetail) but not
         * its prefix, so the two reach different endpoints.
         */
        @Deprecated
        public static final String TASK_CHECK_DETAIL = "haplessdog/taskcheckindetail";//老接口
        @Deprecated
        public static final String POST_CLICK_TRACK = "haplessdog/clicktrack";//老接口
    }

    public static class BASE {
    }

    /**
     * Twelve paths are under account/, but GET_REGISTER_INFO is a bare segment,
     * IS_NATURE_BY_USER_ID and GET_BEFORE_REGISTE_CONFIG_BY_PHONE are under config/, and the last
     * two are registerQuestion/ paths.
     */
    public static class ACCOUNT {
        public static final String TEST_START = "account/testStart";//(userId等必传)
        public static final String TEST_UNUSUAL_START = "account/testUnusualStart";//特殊流程测试开始(userId等必传)
        public static final String WECHAT_LOGIN = "account/weChatLogin";
        public static final String LOGIN_PASSWORD = "account/loginPassword";
        public static final String PHONE_LOGIN = "account/phoneLogin";
        /**
         * SEND_CODE and SEND_CODE_SIGN are separate endpoints (sendCode versus sendCodeWithSign),
         * so swapping them changes which one the server sees.
         */
        public static final String SEND_CODE = "account/sendCode";
        public static final String SEND_CODE_SIGN = "account/sendCodeWithSign";
        public static final String CHECK_VERIFY_CODE = "account/checkCode";
        public static final String BIND_PHONE = "account/bindPhone";
        public static final String UPDATE_PASSWORD = "account/updatePassword";
        public static final String GET_REGISTER_INFO = "getRegisterInfo";//获取注册信息
        public static final String IS_NATURE_BY_USER_ID = "config/isNatureByUserId"; //根据用户判断是否是自然流
        public static final String ONE_KEY_LOGIN = "account/uVerifyLogin"; // 手机号秒验接口
        public static final String CURRENT_TIME_MILLIS = "account/currentTimeMillis"; //账户当前时间
        public static final String GET_BEFORE_REGISTE_CONFIG_BY_PHONE = "config/getBeforeRegisteConfigByPhone"; //根据手机号获取注册前配置

        public static final String GET_REGISTER_QUESTION = "registerQuestion/list"; //获取注册题
        public static final String SUBMIT_REGISTER_QUESTION = "registerQuestion/submit"; //提交注册题

    }

    public static final class ADDRESS {
        public static final String UPDATE = "";
    }

    public static final class DOCTOR_COURSE {
        public static final String GET_DOCTOR_COURSE_LIST = "tianBoShiClass/getTianBoShiClass"; // 获取天博士课程列表
        public static final String REPORT_WATCH_DATA = "tianBoShiClass/reportWatchData"; // 上报观看数据
    }

    /**
     * UPLOAD_IMG here is file/uploadAppImg, unrelated to USER.UPLOAD_IMG at upload/headImg, though
     * the two fields share a name.
     */
    public static final class INVOICE {
        public static final String ADD_APPLICATION = "invoice/addInvoiceApply"; // 提交开票申请
        public static final String GET_INVOICE_LIST = "userOrderInfo/queryInvoiceOrder"; // 查询可开票订单
        public static final String UPLOAD_IMG = "file/uploadAppImg"; // 上传图片
    }

    public static final class TEACHER {
        public static final String GET_TEACHER_WECHAT = "teacher/getTeacherWeChat"; // 获取老师微信
    }

    public static final class PROTOCOL {
        public static final String GET_PROTOCOL_INFO = "protocol/getProtocolInfo"; //获取协议信息
    }

    /**
     * GET_TRY_READ_COUNT_GIFT_INFO ends in getIncreaseFreeArticleInfo, so its name and path use
     * different words.
     */
    public static final class NaturalFlow118 {
        public static final String LANDING_PAGE_DETAIL = "naturalFlow118/landingPageDetail"; // 获取118落地页图文配置信息
        public static final String RETENTION_PAGE_DETAIL = "naturalFlow118/retentionPageDetail"; // 获取118挽留页图文配置信息
        public static final String GET_TRY_READ_COUNT_GIFT_INFO = "naturalFlow118/getIncreaseFreeArticleInfo"; // 获取试听礼物和赠送试听次数


    }

    public static final class NOTICE {
        public static final String GET_PUSH_CONFIG = "user/getPushConfig"; // 获取推送配置
    }

    /**
     * WRITE_OFF_REQUEST and IS_NEEDED_DIALOG hold the same text as USER.CD_KEY_USE and
     * USER.CD_KEY_USE_NEW, while this group's CD_KEY_USE_NEW ends in writeOff; GET_TEACHER_INFO
     * here is unrelated to VipOperations.GET_TEACHER_INFO.
     */
    public static final class RedemptionCode {
        public static final String WRITE_OFF_REQUEST = "cdkey/use";
        public static final String CD_KEY_USE_NEW = "doudian/checkOffCode/writeOff";
        public static final String IS_NEEDED_DIALOG = "doudian/checkOffCode/isNeedCheckOff";
        public static final String GET_TEACHER_INFO = "doudian/getCustomerLink";
    }

    public static final class WeeklyShare {
        public static final String GET_USER_INFO = "referral/getReferralUserInfo"; // 查询用户信息
        public static final String GET_CURRENT_ACTIVITY_INFO = "referral/getCurrentActivity"; // 查询当前活动信息
        public static final String GET_SHARE_POSTER_QR_CODE_URL = "referral/getPosterQrCodeUrl"; // 获取分享海报中二维码的地址
        public static final String POST_SUBMIT_ACTIVITY_TASK_SCREENSHOT = "referral/submitTaskImage"; // 提交任务截图
        public static final String GET_CALENDAR_REMIND_DATE = "referral/addCalendarReminderClick"; // 记录主动添加打卡提醒的动作
        public static final String POST_SET_CALENDAR_SUCCESS = "referral/notifyAddCalendarSuccess"; // 记录日历提醒设置成功
        public static final String POST_SUBMIT_ORDER = "referral/submitBuyGoods"; // 提交订单
        /**
         * GET_LOGS_SHARE_POSTER and GET_LOGS_SOURCE_WEEKLY_SHARING use logs/, the prefix of the
         * constants declared directly on API.
         */
        public static final String GET_LOGS_SHARE_POSTER = "logs/sharePoster"; // 记录分享海报动作
        public static final String GET_LOGS_SOURCE_WEEKLY_SHARING = "logs/sourceWeeklySharing"; // 记录来源上报
        /**
         * A file/ path, like INVOICE.UPLOAD_IMG, but with a different segment.
         */
        public static final String POST_UPLOAD_WEEKLY_SHARE_IMG = "file/uploadWeekShareImg"; // 上传分享图片
        public static final String GET_ACTIVITY_BARRAGE = "referral/getActivityBarrage"; // 获取已经领取奖励的成员信息

    }

    /**
     * PLAY_AND_DOWNLOAD holds the same text as Share.DOWNLOAD_PLAY; UPLOAD_MEDIA and
     * Share.GENERATE_XHS_VIDEO are different aliMedia/ endpoints.
     */
    public static final class AliMedia {
        public static final String PLAY_AND_DOWNLOAD = "aliMedia/playAndDownload"; //音视频文件查询
        public static final String UPLOAD_MEDIA = "aliMedia/uploadMedia"; //上传阿里云音视频文件
        public static final String ALI_MEDIA_STATUS = "aliMedia/status"; //视频转码状态
    }

    /**
     * Several pairs here hold identical text under different names:
     * GET_AVAILABLE_PRIZE_ITEM_DETAIL and GET_PROMOTION_CAN_RECEIVE_PRIZE, GET_PRIZE_ITEM_DETAIL
     * and GET_PROMOTION_ACTIVITY_PRICE, GET_PROMOTION_RECEIVE_ACTIVITY_PRIZE and
     * POST_USER_LAST_ADDRESS, GET_PROMOTION_USER_LAST_USE_ADDRESS and GET_USER_LAST_ADDRESS;
     * changing one of a pair leaves the other unchanged.
     */
    public static final class InviteGift {
        public static final String GET_AVAILABLE_PRIZE_ITEM_DETAIL = "promotion/canReceivePrize"; // 是否可领取当前阶段的礼物
        public static final String GET_PRIZE_ITEM_DETAIL = "promotion/activityPrize"; // 查看当前礼物情况
        public static final String GET_RULE_DETAIL_PICTURE = "promotion/ruleDetail"; // 查看图文说明
        public static final String GET_PROMOTION_ACTIVITY_PRICE = "promotion/activityPrize"; // 查看当前礼物情况
        public static final String GET_PROMOTION_CAN_RECEIVE_PRIZE = "promotion/canReceivePrize"; // 是否可领取当前阶段的礼物
        public static final String GET_PROMOTION_HOMEPAGE = "promotion/homePage"; // 邀请好友首页
        public static final String GET_PROMOTION_RECEIVE_ACTIVITY_PRIZE = "promotion/receiveActivityPrize"; // 提交用户信息
        public static final String GET_PROMOTION_INVITE_USER_DETAIL = "promotion/inviteUserDetails"; // 查询用户邀请好友详情
        public static final String GET_PROMOTION_ACTIVITY_IMAGES = "promotion/activityImages"; // 获取活动图片
        public static final String GET_PROMOTION_USER_LAST_USE_ADDRESS = "promotion/userLastUseAddress"; // 获取用户最后一次使用的地址
        /**
         * The three logs/ constants sit among promotion/ paths, and GET_LOGS_SOURCE_WEEKLY_SHARING
         * holds text also found in WeeklyShare and on API itself.
         */
        public static final String GET_LOGS_INV_WITH_GIFTS = "logs/invWithGifts"; // 邀请有礼日志上报
        public static final String GET_LOGS_APP_RECORD = "logs/appRecord"; // App记录日志上报
        public static final String GET_LOGS_SOURCE_WEEKLY_SHARING = "logs/sourceWeeklySharing"; // 记录来源上报
        public static final String GET_PROMOTION_USER_WAIT_ACCOUNT = "promotion/getUserWaitGetAmount"; //查询待领取金额
        public static final String GET_PROMOTION_BARRAGE = "promotion/barrage"; //获取弹幕
        public static final String GET_USER_LAST_ADDRESS = "promotion/userLastUseAddress";// 获取用户最后一次提交的地址
        public static final String POST_USER_LAST_ADDRESS = "promotion/receiveActivityPrize";// 提交地址领取活动奖品
        /**
         * Holds the same text as USER.GET_INFO.
         */
        public static final String GET_USER_GET_INFO = "user/getInfo";// 获取用户信息
        public static final String GET_USER_TYPE_AND_ADD_UPDATE_NEW_APP_VERSION_USER = "promotion/getUserTypeAndAddUpdateNewAppVersionUser";// 获取用户类型：新增 升级 启动
        public static final String GET_INVITE_GIFT_SHARE_POSTER_IMG = "promotion/getInviteGiftSharePosterImg";// 获取邀请好友礼物分享海报地址
        public static final String CHECK_USER_IS_REGISTER_LORRAREX_ENGLISH = "promotion/checkUserIsRegisterLorrarexEnglish";  //  查询是否注册过试趣英语

    }

    /**
     * SET_GUIDED is a report/ path; only WATCH_VIDEO here uses logV2/.
     */
    public static class LOGV2 {
        public static final String SET_GUIDED = "report/setGuided"; // 记录用户是否新手
        public static final String WATCH_VIDEO = "logV2/watchVideo"; // 记录用户教程观看情况
    }

    public static class SDKTICKET {
        /**
         * A bare segment with no slash.
         */
        public static final String GET_TICKET = "sdkTicket";
    }

    /**
     * UPCLASSINFO is the bare segment popup while UPCLASS_VERIFICATION_CODE is under vipGroup/;
     * only the group ties the two together.
     */
    public static final class UPCLASS {
        public static final String UPCLASSINFO = "popup";
        public static final String UPCLASS_VERIFICATION_CODE = "vipGroup/vipGroupUpgrades";
    }

    public static final class QUESTION {
        public static final String QUESTION_LIST = "commonQuestio/list"; // 获取常见问题列表
    }

}
