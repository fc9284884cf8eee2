/*
 * Holds the home screen state as plain fields with paired getters and setters: trial class access,
 * story video unlocks, membership level info, guide texts, popup switches and reading counters.
 * The only derived value is isUnLock7Word, which reads parentsArticleOptions. Every other accessor
 * returns or replaces one field with no checks. Until a setter runs, booleans read false, ints
 * read 0, and strings, lists and nested beans read null, so callers must handle null for those.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class HomeBean {
    //是否有权限进入自由课 且并购买过
    private boolean openTrialClass;
    /**
     * The getter returns this same list object and the setter keeps the caller's list, so adding
     * or removing entries through either side changes what the bean holds.
     */
    private ArrayList<IPVideoBean> userGetStoryVideo;//故事视频解锁列
    /**
     * Accessed through getFollow and setFollow rather than an is-prefixed pair; the setter assigns
     * the field directly.
     */
    private boolean isFollow;
    private int poetryExpansion;
    private int chineseClassic;
    private String readGuided;
    private String videoGuided;
    private PushInfoBean userPraiseLevelPushInfo;//会员晋级信息
    private PraiseLevelBean userPraiseLevelInfo;//用户会员等级信息
    private UserGetMsg userGetMsg;//首页解决家长疑问
    private int regDayNum;//注册天数
    private boolean needRemindRetest;//是否要提醒重新做摸底检测
    private boolean openTrialClass21;//是否购买2.1自由阅读课
    /**
     * Stored as a raw int with no range check here, so the meaning of each popup type is left to
     * the caller.
     */
    private int socreForAppPopupWindowType;//评分弹窗类型
    private boolean needReLogin;//VIP到期，需要重新登录
    private boolean showSourceInfoPopup;//是否提醒完善资料
    private int readingExpansion;//文章拓展
    private int parentsArticleOptions;//1家长志愿家里是否使用七声，其他未设置or不使用
    private int knowledgeUnlockDuration;//解锁时间（秒）
    private int knowledgeShowType;//通知是否显示知识点选择

    public boolean getShowSourceInfoPopup() {
        return showSourceInfoPopup;
    }

    public void setShowSourceInfoPopup(boolean showSourceInfoPopup) {
        this.showSourceInfoPopup = showSourceInfoPopup;
    }

    public boolean isNeedReLogin() {
        return needReLogin;
    }

    public void setNeedReLogin(boolean needReLogin) {
        this.needReLogin = needReLogin;
    }

    public int getSocreForAppPopupWindowType() {
        return socreForAppPopupWindowType;
    }

    public void setSocreForAppPopupWindowType(int socreForAppPopupWindowType) {
        this.socreForAppPopupWindowType = socreForAppPopupWindowType;
    }

    public boolean isNeedRemindRetest() {
        return needRemindRetest;
    }

    public void setNeedRemindRetest(boolean needRemindRetest) {
        this.needRemindRetest = needRemindRetest;
    }

    /**
     * 用户已成功注册的天数(格式为用户注册  当天    为1天  第二天为  2天)，当前时间同注册当天时间戳的日期
     */
    public void setRegDayNum(int regDayNum) {
        this.regDayNum = regDayNum;
    }

    public int getRegDayNum() {
        return regDayNum;
    }

    /**
     * 首页解决家长疑问
     */
    public void setUserGetMsg(UserGetMsg userGetMsg) {
        this.userGetMsg = userGetMsg;
    }

    public UserGetMsg getUserGetMsg() {
        return userGetMsg;
    }

    public String getReadGuided() {
        return readGuided;
    }

    public void setReadGuided(String readGuided) {
        this.readGuided = readGuided;
    }

    public String getVideoGuided() {
        return videoGuided;
    }

    public void setVideoGuided(String videoGuided) {
        this.videoGuided = videoGuided;
    }

    public PushInfoBean getUserPraiseLevelPushInfo() {
        return userPraiseLevelPushInfo;
    }

    public void setUserPraiseLevelPushInfo(PushInfoBean userPraiseLevelPushInfo) {
        this.userPraiseLevelPushInfo = userPraiseLevelPushInfo;
    }

    public PraiseLevelBean getUserPraiseLevelInfo() {
        return userPraiseLevelInfo;
    }

    public void setUserPraiseLevelInfo(PraiseLevelBean userPraiseLevelInfo) {
        this.userPraiseLevelInfo = userPraiseLevelInfo;
    }

    public int getChineseClassic() {
        return chineseClassic;
    }

    public void setChineseClassic(int chineseClassic) {
        this.chineseClassic = chineseClassic;
    }

    public int getPoetryExpansion() {
        return poetryExpansion;
    }

    public void setPoetryExpansion(int poetryExpansion) {
        this.poetryExpansion = poetryExpansion;
    }

    /**
     * Returns the isFollow field, which is false until setFollow(true) is called.
     */
    public boolean getFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Reads false until setOpenTrialClass(true) is called.
     */
    public boolean getOpenTrialClass() {
        return openTrialClass;
    }

    public void setOpenTrialClass(boolean openTrialClass) {
        this.openTrialClass = openTrialClass;
    }

    public int getReadingExpansion() {
        return readingExpansion;
    }

    public void setReadingExpansion(int readingExpansion) {
        this.readingExpansion = readingExpansion;
    }

    /**
     * Returns the held list itself rather than a copy, so it is null when no list was set.
     */
    public ArrayList<IPVideoBean> getUserGetStoryVideo() {
        return userGetStoryVideo;
    }

    public void setUserGetStoryVideo(ArrayList<IPVideoBean> userGetStoryVideo) {
        this.userGetStoryVideo = userGetStoryVideo;
    }

    /**
     * Kept separate from openTrialClass; setting one never changes the other.
     */
    public void setOpenTrialClass21(boolean openTrialClass21) {
        this.openTrialClass21 = openTrialClass21;
    }

    public boolean isOpenTrialClass21() {
        return openTrialClass21;
    }

    /**
     * Any int is accepted; only the value 1 makes isUnLock7Word true.
     */
    public void setParentsArticleOptions(int parentsArticleOptions) {
        this.parentsArticleOptions = parentsArticleOptions;
    }

    /**
     *家长志愿是否7声解锁
     */
    public int getParentsArticleOptions() {
        return parentsArticleOptions;
    }

    /**
     * True only when parentsArticleOptions is exactly 1. A value of 1 gives true, while 0 (the
     * default before any set), 2 or -1 all give false.
     */
    public boolean isUnLock7Word(){
        return parentsArticleOptions==1;
    }

    public int getKnowledgeUnlockDuration() {
        return knowledgeUnlockDuration;
    }

    public void setKnowledgeUnlockDuration(int knowledgeUnlockDuration) {
        this.knowledgeUnlockDuration = knowledgeUnlockDuration;
    }

    public int getKnowledgeShowType() {
        return knowledgeShowType;
    }

    public void setKnowledgeShowType(int knowledgeShowType) {
        this.knowledgeShowType = knowledgeShowType;
    }

    /**
     * No unit or range is enforced for this counter; it starts at 0 and the setter stores whatever
     * int it receives.
     */
    private int todayReadTime;

    public int getTodayReadTime() {
        return todayReadTime;
    }

    public void setTodayReadTime(int todayReadTime) {
        this.todayReadTime = todayReadTime;
    }

    /**
     * Null until setYeyChannelInfo is called; the getter hands back the same object, so changes
     * made to it show through this bean.
     */
    private YeyChannelInfo yeyChannelInfo;

    public YeyChannelInfo getYeyChannelInfo() {
        return yeyChannelInfo;
    }

    public void setYeyChannelInfo(YeyChannelInfo yeyChannelInfo) {
        this.yeyChannelInfo = yeyChannelInfo;
    }

    //是否启动弹窗联系信息
    private boolean enablePopupMessage;

    public boolean getEnablePopupMessage() {
        return enablePopupMessage;
    }

    public void setEnablePopupMessage(boolean enablePopupMessage) {
        this.enablePopupMessage= enablePopupMessage;
    }

    //是否显示新版阅读报告
    private boolean showUserReport;

    public boolean isShowUserReport() {
        return showUserReport;
    }

    public void setShowUserReport(boolean showUserReport) {
        this.showUserReport = showUserReport;
    }

    /**
     * Stored and returned unchanged; no default text is supplied, so it reads null when never set.
     */
    private String freeArticleDescribe;

    public String getFreeArticleDescribe() {
        return freeArticleDescribe;
    }

    public void setFreeArticleDescribe(String freeArticleDescribe) {
        this.freeArticleDescribe = freeArticleDescribe;
    }
}
