/*
 * Gives the app one place to read and write its persisted per-device and per-account settings,
 * keyed by the string constants declared below. Each getter and setter is a thin wrapper over
 * SPAccessor or SPUtil, and each key is read and written through the same helper, so a new key's
 * getter and setter should use one helper. Session, profile, VIP, school and timing values live
 * here. logoutClean removes a fixed list of them, and any key it does not name outlives a logout.
 * A few methods translate values on the way: login type to and from a number, the update bean from
 * JSON, and the VIP end date into an expired flag.
 */
package cn.drarolix.common.sp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.bean.VersionBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SPManager {

    public static final String KEY = "";
    /**
     * Each constant's string is the stored key name, so renaming one in place leaves values
     * already saved under the old name unreadable. Public keys can also be passed by callers
     * straight to the storage helpers.
     */
    public static final String SHARE_COOKIE = "share_cookie";
    public static final String UNAME = "uname";
    public static final String SESSION_ID = "sessionid";
    public static final String ACCOUNTID = "accountId";
    public static final String REALNAME = "realname";
    public static final String DEV_UID = "devUid";
    public static final String UID = "uid";
    public static final String IS_LOGINED = "isLogined";
    public static final String IS_VIP = "isVip";
    public static final String PWD = "pwd";
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String PRIVATE = "private";
    public static final String FIRST_FIND = "FIRST_FIND";
    public static final String LASTRECORD_TIME = "lastrecord_time";
    public static final String REFRESH_TIME = "refresh_time";
    public static final String REFRESH_READ = "refresh_read";
    public static final String TEST_TIME = "test_time";
    public static final String LOCAL_KNOWS = "local_knows";
    public static final String LOCAL_UNKNOWS = "local_unknows";
    public static final String SCHOOL = "school";
    public static final String OTHER_SCHOOL = "otherSchool";
    public static final String SCHOOL_CLASS_STUDENT_STATUS = "schoolClassStudentStatus";
    public static final String LOGIN_TYPE = "loginType";
    public static final String IS_NEED_FIND = "isNeedFind"; //需要发现拼词
    public static final String END_TIME = "endTime";//会员截止日期"2017-01-01"
    public static final String CONSTANT_TIME = "constant_time";
    public static final String LEAVE_TIME = "leave_time";
    public static final String UPDATE_BEAN = "updateBean";
    public static final String FIRST = "FIRST"; //首次使用
    public static final String CURRENT_VERSION_SHOW = "currentVersionShow";
    public static final String SID = "SID";
    public static final String TOP_PROJECT_ID = "top_project_id";
    public static final String TOP_ENTERPRISE_ID = "top_enterprise_id";
    public static final String FREQUENT_CONTACTS = "frequent_contacts";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String ICON_URL = "icon_url";
    public static final String TIMELINE = "timeline";
    public static final String UPDATE_TIMELINE = "update_timeline";
    public static final String IS_ONECHANCEABLE = "isOneChanceable";
    public static final String IS_EXPERIENCED = "isExperienced";
    public static final String IS_SKIP_QUESTION = "isSkipQuestion";//是否跳过答题
    public static final String IS_KINDERGARTEN_USER = "isKindergarten";//是否幼儿园用户

    /**
     * Written only by saveGroupName, together with GROUP_NAME, and removed by the second delete
     * call in logoutClean.
     */
    private static final String VIP_GROUP_NAME = "VIP_GROUP_NAME";

    public static final String SERVER_TIME_DIFF = "serverTimeDiff"; //服务器时间差
    public static final String READ_NOTICE_TEXT = "read_notice_text"; //是否读过公告文
    public static final String TYPE_STATUS = "type_status";//1.vip的list；2.新用户list
    public static final String ENV = "envType";//接口环境

    /**
     * Both device-id values are stored as strings, including the numeric type code described on
     * setAndroidIdType.
     */
    private static final String ANDROID_ID = "android_id";
    private static final String ANDROID_ID_TYPE = "android_id_type";
    private static final String DB_IS_CREATED = "db_has_created";

    private static final String SHOW_STEP = "SHOW_STEP";
    private static final String VCID = "VCID";
    private static final String VCID_TIMESTAMP = "VCID_TIMESTAMP";
    private static final String ARTICLE_DEBUG = "ARTICLE_DEBUG";
    private static final String SAVE_LABEL = "SAVE_LABEL";
    // 邀请享好礼的 用户类型
    // 1-老用户 2-邀请享好礼新用户 3-口令领礼物新用户
    private static final String INVITE_WITH_GIFT_USER_TYPE = "INVITE_WITH_GIFT_USER_TYPE";

    private static final String HIDE_TIAN_VIDEO = "HIDE_TIAN_VIDEO";

    private static final String USE_40K_HZ = "USE_40K_HZ"; // true:40kHZ false:48KHZ

    private static final String AUDIO_SOURCE = "audio_source";

    enum KEYS {
        ;
    }

    /**
     * 保存虚拟手机安卓id
     */
    public static Boolean setAndroidId(Context c, String android_id) {
        // Returns the result of SPAccessor.saveData unchanged, boxed to Boolean.
        return SPAccessor.saveData(c,ANDROID_ID,android_id);
    }
    public static String getAndroidId(Context c) {
        return SPAccessor.getStringData(c,ANDROID_ID);
    }
    /**
     * 保存虚拟机安卓id类型
     * 0：真实id
     * 3：虚拟id，批量设备id
     * 4：虚拟id，单一设备id
     */
    public static Boolean setAndroidIdType(Context c, String android_id_type) {
        // The type code is saved as a String, so readers must compare against text such as "3" and
        // not the int 3.
        return SPAccessor.saveData(c,ANDROID_ID_TYPE,android_id_type);
    }
    public static String getAndroidIdType(Context c) {
        return SPAccessor.getStringData(c,ANDROID_ID_TYPE);
    }

    public static boolean setDBIsCreatedFlag(Context c, boolean create) {
        // Not in the logoutClean list, so this flag is kept across account changes.
        return SPAccessor.saveData(c, DB_IS_CREATED, create);
    }
    public static boolean getDBIsCreatedFlag(Context c){
        return SPAccessor.getBooleanData(c, DB_IS_CREATED);
    }


    public static String getRealname(Context c){
        return SPAccessor.getStringData(c,REALNAME);
    }
    public static boolean setRealname(Context c, String uname){
        return SPAccessor.saveData(c,REALNAME, uname);
    }

    public static boolean setIconurl(Context c, String iconurl){
        return SPAccessor.saveData(c,ICON_URL, iconurl);
    }
    public static String getIconurl(Context c){
        return SPAccessor.getStringData(c,ICON_URL);
    }


    public static Boolean setQQLoginEnable(Context c, boolean islogin) {
        // Config keys for third-party login and sharing are inline literals rather than constants,
        // so the getter and setter of each pair must spell the key identically. None of them are
        // removed by logoutClean.
        return SPAccessor.saveData(c,"qq_login_enable",islogin);
    }
    public static Boolean getQQLoginEnable(Context c){
        return SPAccessor.getBooleanData(c,"qq_login_enable");
    }

    public static Boolean setQQLoginAppId(Context c, String qqAppId) {
        return SPAccessor.saveData(c,"qq_login_qqAppId",qqAppId);
    }

    public static String getQQLoginAppId(Context c){
        return SPAccessor.getStringData(c,"qq_login_qqAppId");
    }

    public static Boolean setQQWeiboEnable(Context c, boolean islogin) {
        return SPAccessor.saveData(c,"qq_weibo_enable",islogin);
    }
    public static Boolean getQQWeiboEnable(Context c){
        return SPAccessor.getBooleanData(c,"qq_weibo_enable");
    }

    /**
     * The app key, secret and redirect URL setters each write their own literal key, and each is
     * read back by the matching getter below.
     */
    public static boolean setSinaAppKey(Context c, String s){
        return SPAccessor.saveData(c,"sina_app_key", s);
    }
    public static boolean setSinaAppSecret(Context c, String s){
        return SPAccessor.saveData(c,"sina_app_secret", s);
    }
    public static boolean setSinaRedirectUrl(Context c, String s){
        return SPAccessor.saveData(c,"sina_redirect_url", s);
    }
    public static String getSinaAppKey(Context c){
        return SPAccessor.getStringData(c,"sina_app_key");
    }
    public static String getSinaAppSecret(Context c){
        // The tab before the literal is whitespace outside the string, so the key is the same as
        // in setSinaAppSecret.
        return SPAccessor.getStringData(c,	"sina_app_secret");
    }
    public static String getSinaRedirectUrl(Context c){
        return SPAccessor.getStringData(c,"sina_redirect_url");
    }
    public static boolean setQQAppKey(Context c, String s){
        return SPAccessor.saveData(c,"qq_app_key", s);
    }
    public static boolean setQQAppSecret(Context c, String s){
        return SPAccessor.saveData(c,"qq_app_secret", s);
    }
    public static boolean setQQRedirectUrl(Context c, String s){
        return SPAccessor.saveData(c,"qq_redirect_url", s);
    }
    public static String getQQAppKey(Context c){
        return SPAccessor.getStringData(c,"qq_app_key");
    }
    public static String getQQAppSecret(Context c){
        return SPAccessor.getStringData(c,"qq_app_secret");
    }
    public static String getQQRedirectUrl(Context c){
        return SPAccessor.getStringData(c,"qq_redirect_url");
    }
    public static boolean setWeichatAppKey(Context c,String s){
        return SPAccessor.saveData(c,"weichat_key", s);
    }
    public static String getWeiChatAppKey(Context c){
        return SPAccessor.getStringData(c,"weichat_key");
    }

    public static String getPwd(Context c){
        return SPAccessor.getStringData(c,PWD);
    }
    /**
     * PWD is one of the keys deleted by logoutClean.
     */
    public static boolean setPwd(Context c, String pwd){
        return SPAccessor.saveData(c,PWD, pwd);
    }

    public static boolean setUsername(Context c, String uname){
        return SPAccessor.saveData(c,UNAME, uname);
    }
    public static String getUsername(Context c){
        return SPAccessor.getStringData(c,UNAME);
    }

    /**
     * Cleared by logoutClean, so after logout isLogined reads whatever SPAccessor returns for a
     * missing boolean.
     */
    public static boolean setLogined(Context c, boolean isLogined){
        return SPAccessor.saveData(c,IS_LOGINED, isLogined);
    }
    public static boolean isLogined(Context c){
        return SPAccessor.getBooleanData(c,IS_LOGINED);
    }

    public static boolean setRefresh(Context c, boolean isLogined){
        // The flag is stored under REFRESH_READ, which logoutClean removes along with
        // REFRESH_TIME.
        return SPAccessor.saveData(c,REFRESH_READ, isLogined);
    }
    public static boolean isRefresh(Context c){
        return SPAccessor.getBooleanData(c,REFRESH_READ);
    }
    public static boolean setRefreshTime(Context c, String time){
        return SPAccessor.saveData(c,REFRESH_TIME, time);
    }
    public static String getRefreshTime(Context c){
        return SPAccessor.getStringData(c,REFRESH_TIME);
    }
    public static int getReadTime(Context c) {
        // Reads an int under LASTRECORD_TIME. The setter discards the save result, so a failed
        // write cannot be detected here.
        return SPAccessor.getIntData(c,LASTRECORD_TIME);
    }
    public static void setReadTime(Context c, int size) {
        SPAccessor.saveData(c,LASTRECORD_TIME, size);
    }

    public static boolean setPrivate(Context c, boolean isLogined){
        return SPAccessor.saveData(c,PRIVATE, isLogined);
    }
    public static boolean isPrivate(Context c){
        return SPAccessor.getBooleanData(c,PRIVATE);
    }

    public static boolean setFind(Context c, boolean isLogined){
        // Stored under FIRST_FIND, one of the keys logoutClean deletes.
        return SPAccessor.saveData(c,FIRST_FIND, isLogined);
    }
    public static boolean isFinded(Context c){
        return SPAccessor.getBooleanData(c,FIRST_FIND);
    }

    public static boolean setUid(Context c, String uid){
        // UID is removed at logout. DEV_UID is not in either delete list.
        return SPAccessor.saveData(c,UID, uid);
    }
    public static String getUid(Context c){
        SPUtil.getStringValue(c, DEV_UID);
        return SPAccessor.getStringData(c,UID);
    }

    public static boolean setPhone(Context c, String phone){
        return SPAccessor.saveData(c,PHONE, phone);
    }
    public static String getPhone(Context c){
        return SPAccessor.getStringData(c,PHONE);
    }

    public static String getSessionId(Context c){
        // SESSION_ID is not in the logoutClean lists and remains after logout.
        return SPAccessor.getStringData(c,SESSION_ID);
    }
    public static boolean setSessionId(Context c, String pid){
        return SPAccessor.saveData(c,SESSION_ID, pid);
    }
    public static boolean setKey(Context c, String key){
        return SPAccessor.saveData(c,KEY, key);
    }

    public static String getKey(Context c){
        return SPAccessor.getStringData(c,KEY);
    }

    public static boolean setToken(Context c, String key){
        // TOKEN is cleared by logoutClean.
        return SPAccessor.saveData(c,TOKEN, key);
    }
    public static String getToken(Context c){
        return SPAccessor.getStringData(c,TOKEN);
    }
    /**
     * Deletes the account-bound keys in two calls, the second covering the two group names. Values
     * such as SESSION_ID, SID, IS_VIP, END_TIME, LOGIN_TYPE, SCHOOL and SHARE_COOKIE are not named
     * and therefore persist, so any new per-account key that must not survive logout has to be
     * added to one of these lists.
     */
    public static void logoutClean(Context c){
        SPAccessor.deleteKeys(c, UID, PWD, UNAME, REALNAME, IS_LOGINED, PHONE,REFRESH_READ, REFRESH_TIME, LASTRECORD_TIME, TOKEN,ACCOUNTID,LOCAL_KNOWS,LOCAL_UNKNOWS,TEST_TIME,FIRST_FIND);
        SPAccessor.deleteKeys(c, GROUP_NAME, VIP_GROUP_NAME);
    }
    public static boolean getFistStartFlag(Activity activity) {
        // Takes an Activity, which the storage call receives as its Context.
        return SPAccessor.getBooleanData(activity,FIRST);
    }
    public static void setFistStartFlag(Activity activity) {
        // Only ever writes true. Nothing in this class writes the flag back to false.
        SPAccessor.saveData(activity,FIRST,true);
    }
    public static boolean setTypeStaus(Context context,int type){
        // Stores the list-type number described on TYPE_STATUS as an int.
        return SPAccessor.saveData(context,TYPE_STATUS,type);
    }
    public static int getTypeStaus(Context context){
        return SPAccessor.getIntData(context,TYPE_STATUS);
    }

    public static int getTimeline(Context context){
        // TIMELINE and UPDATE_TIMELINE are separate int keys. Both setters ignore the save result.
        return SPAccessor.getIntData(context,TIMELINE);
    }
    public static void setTimeline(Context context,int timeline){
         SPAccessor.saveData(context,TIMELINE,timeline);
    }



    public static int getUpdateTimeline(Context context){
        return SPAccessor.getIntData(context,UPDATE_TIMELINE);
    }
    public static void setUpdateTimeline(Context context,int updateTimeline){
         SPAccessor.saveData(context,UPDATE_TIMELINE,updateTimeline);
    }

    public static String getTopProjectId(Context c) {
        return SPAccessor.getStringData(c,TOP_PROJECT_ID);
    }

    public static void setTopProjectId(Context context,String top_enterprise_id){
        // The parameter name mentions enterprise, but the value is written under TOP_PROJECT_ID.
        SPAccessor.saveData(context,TOP_PROJECT_ID,top_enterprise_id);
    }

    public static String getTopEnterpriseId(Context c) {
        return SPAccessor.getStringData(c,TOP_ENTERPRISE_ID);
    }

    public static void setTopEnterpriseId(Context context,String top_enterprise_id){
        SPAccessor.saveData(context,TOP_ENTERPRISE_ID,top_enterprise_id);
    }

    /**
     * 获取最近联系人信息
     */
    public static String getFrequentContacts(Context context) {
        return SPAccessor.getStringData(context,FREQUENT_CONTACTS);
    }
    /**
     * 设置最近联系人信息
     * @param personId
     */
    public static void setFrequentContacts(Context context,String personId) {
        SPAccessor.saveData(context,FREQUENT_CONTACTS,personId);
    }
    /**
     * 获取教师用户id
     */
    public static String getAccountid(Context context) {
        return SPAccessor.getStringData(context,ACCOUNTID);
    }
    /**保存教师用户
     * @param personId
     */
    public static void setAccountid(Context context,String personId) {
        SPAccessor.saveData(context,ACCOUNTID,personId);
    }

    public static String[] getLocalKnows(Context context) {
        // Returns null when nothing is stored, rather than an empty array, so callers must
        // null-check.
        Set<String> dataset = SPAccessor.getSetStringData(context,LOCAL_KNOWS);
        if(dataset==null)
            return null;
        // The array order follows the set's iteration order, not the order passed to
        // setLocalKnows.
        return  (String[]) dataset.toArray(new String[dataset.size()]);
    }
    /**保存已经测过的词id
     * @param knows
     */
    public static void setLocalKnows(Context context,String[] knows) {
        // Goes through a HashSet, so duplicate ids collapse. For {"a","b","a"}, two entries are
        // saved. A null array makes Arrays.asList throw NullPointerException.
        SPAccessor.saveData(context,LOCAL_KNOWS,new HashSet<String>(Arrays.asList(knows)));
    }

    public static String[] getLocalunKnows(Context context) {
        // Same null-when-absent rule as getLocalKnows, applied to the LOCAL_UNKNOWS set.
        Set<String> dataset = SPAccessor.getSetStringData(context,LOCAL_UNKNOWS);
        if(dataset==null)
            return null;
        return  (String[]) dataset.toArray(new String[dataset.size()]);
    }

    /**保存已经测过的词id
     * @param knows
     */
    public static void setLocalunKnows(Context context,String[] knows) {
        // Duplicates collapse in the HashSet here too. LOCAL_KNOWS and LOCAL_UNKNOWS are both
        // cleared at logout.
        SPAccessor.saveData(context,LOCAL_UNKNOWS,new HashSet<String>(Arrays.asList(knows)));
    }

    /**
     * 上次测试时间
     * @return
     */
    public static long getTestTime(Context context) {
        // TEST_TIME is stored as a long and removed by logoutClean.
        return SPAccessor.getLongData(context,TEST_TIME);
    }
    public static void setTestTime(Context context,long time) {
         SPAccessor.saveData(context,TEST_TIME,time);
    }
    /**
     * app 打开时记录的时间戳
     * @return
     */
    public static long getConstantTime(Context context) {
        // CONSTANT_TIME and LEAVE_TIME are long keys not touched by logoutClean, so they persist
        // across accounts.
        return SPAccessor.getLongData(context,CONSTANT_TIME);
    }
    public static void setConstantTime(Context context,long time) {
        SPAccessor.saveData(context,CONSTANT_TIME,time);
    }

    /**
     * app 退出时记录时间戳
     * @return
     */
    public static long getLeaveTime(Context context) {
        return SPAccessor.getLongData(context,LEAVE_TIME);
    }
    public static void setLeaveTime(Context context,long time) {
        SPAccessor.saveData(context,LEAVE_TIME,time);
    }

    /*
     * 获取学校的名称
     * @param context
     * @return
     */
    public static String getSchool(Context context) {
        // School values are stored as plain strings and are not cleared by logoutClean.
        return SPAccessor.getStringData(context,SCHOOL);
    }

    /**
     * 设置学校名称
     * @param context
     */
    public static void setSchool(Context context, String schoolName) {
        SPAccessor.saveData(context,SCHOOL, schoolName);
    }

    /*
     * 获取其他学校的名称
     * @param context
     * @return
     */
    public static String getOtherSchool(Context context) {
        return SPAccessor.getStringData(context,OTHER_SCHOOL);
    }

    /**
     * 设置其他学校的名称
     * @param context
     */
    public static void setOtherSchool(Context context, String otherSchool) {
        SPAccessor.saveData(context,OTHER_SCHOOL, otherSchool);
    }

    /**
     * 获取学校班级学生状态
     * @param context
     * @return
     */
    public static String getSchoolClassStudentStatus(Context context) {
        return SPAccessor.getStringData(context, SCHOOL_CLASS_STUDENT_STATUS);
    }

    public static void setSchoolClassStudentStatus(Context context, String schoolClassStudentStatus) {
        SPAccessor.saveData(context, SCHOOL_CLASS_STUDENT_STATUS, schoolClassStudentStatus);
    }

    public static void saveLoginType(Context context, LoginAccount.LoginType type) {
        // Encodes the enum as a long: WX is 1, SCHOOL is 2, KINDERGARTEN is 3. Any other value,
        // including null, stays 0.
        long loginType = 0;
        if (type == LoginAccount.LoginType.WX) {
            loginType = 1;
        } else if (type == LoginAccount.LoginType.SCHOOL) {
            loginType = 2;
        } else if (type == LoginAccount.LoginType.KINDERGARTEN) {
            loginType = 3;
        }
        // LOGIN_TYPE goes through SPUtil rather than SPAccessor, and getLoginType reads it back
        // through SPUtil as well.
        SPUtil.setLongValue(context, LOGIN_TYPE, loginType);
    }

    public static LoginAccount.LoginType getLoginType(Context context) {
        // Decodes the number written by saveLoginType. 1, 2 and 3 map back to WX, SCHOOL and
        // KINDERGARTEN, and every other value gives PHONE. So a type saved as 0 reads back as
        // PHONE, as does a key never written.
        long loginTypeValue = SPUtil.getLongValue(context, LOGIN_TYPE);
        LoginAccount.LoginType loginType = LoginAccount.LoginType.PHONE;
        if (loginTypeValue == 1) {
            loginType = LoginAccount.LoginType.WX;
        } else if (loginTypeValue == 2) {
            loginType = LoginAccount.LoginType.SCHOOL;
        } else if (loginTypeValue == 3) {
            loginType = LoginAccount.LoginType.KINDERGARTEN;
        }
        return loginType;
    }

    public static void saveUpdateBean(Context context, VersionBean bean) {
        // A null context or bean returns without writing, so any previously stored bean is kept.
        if (context == null || bean == null) {
            return;
        }
        // Uses the application context, so the write is not tied to a short-lived Activity.
        SPUtil.setBean(context.getApplicationContext(), UPDATE_BEAN, bean);
    }

    public static VersionBean getUpdateBean(Context context) {
        // Returns null for a null context, for missing or empty stored text, and otherwise for
        // whatever Gson produces.
        if (context == null) {
            return null;
        }
        String bean = SPUtil.getBean(context.getApplicationContext(), UPDATE_BEAN);
        if (TextUtils.isEmpty(bean)) {
            return null;
        }
        Gson gson = new Gson();
        // Parses the JSON written by saveUpdateBean. Malformed text makes Gson throw
        // JsonSyntaxException, which this method does not catch.
        return gson.fromJson(bean, new TypeToken<VersionBean>() {}.getType());
    }

    /**获取app 接口环境 */
    public static long getEnv(Context context) {
        // A null context yields 0 here, and saveEnv with a null context writes nothing.
        if (context == null) {
            return 0;
        }
        return SPUtil.getLongValue(context.getApplicationContext(), ENV);
    }
    /**保存app 接口环境*/
    public static void saveEnv(Context context, long type) {
        if (context == null) {
            return;
        }
        SPUtil.setLongValue(context.getApplicationContext(), ENV, type);
    }

    public static boolean isNeedFindWord(Context context) {
        // Passes an explicit default of false, which is returned when the key has never been set.
        return SPUtil.getBooleanValue(context, IS_NEED_FIND, false);
    }
    public static void setNeedFindWord(Context context, boolean needFind) {
        SPUtil.setBooleanValue(context, IS_NEED_FIND, needFind);
    }

    public static String getEndTime(Context context) {
        // Expected in yyyy-MM-dd form, which isEndTime parses.
        return SPAccessor.getStringData(context, END_TIME);
    }
    public static void setEndTime(Context context, String time) {
        SPAccessor.saveData(context,END_TIME, time);
    }

    /**
     * 该账号在当时是是截止了
     *
     * @param context
     * @return true: 是 false:否
     */
    public static boolean isEndTime(Context context) {
        // A null context, a missing end date or an unparsable end date all count as expired.
        if (context == null) {
            return true;

        }
        String endTime = getEndTime(context);
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }
        Date currentTime = new Date();
        boolean endedTime = false;

        try {
            // Parses the date at midnight starting that day in the default time zone.
            // SimpleDateFormat.parse reads from the start of the text, so trailing characters
            // after the date are ignored.
            endedTime = currentTime.before((new SimpleDateFormat("yyyy-MM-dd")).parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date is treated as expired. Only the stack trace is printed.
            return true;
        }
        // Inverts "now is before the end": the result is true from midnight of the end date
        // onward. For an end date of day D, one minute before that midnight gives false, and
        // exactly midnight gives true.
        return !endedTime;
    }

    public static void setIsVip(Context context, boolean isVip) {
        // IS_VIP is read and written through SPUtil. A null context skips the write, and isVip
        // then returns false.
        if (context == null) {
            return;
        }
        SPUtil.setBooleanValue(context, IS_VIP, isVip);
    }
    public static boolean isVip(Context context) {
        if (context == null) {
            return false;
        }
        return SPUtil.getBooleanValue(context, IS_VIP);
    }

    public static void saveShareCookie(Context context, String cookie) {
        // A null context skips the write. SHARE_COOKIE is not cleared by logoutClean.
        if (context == null) {
            return;
        }
        SPAccessor.saveData(context, SHARE_COOKIE, cookie);
    }

    public static String getShareCookie(Context context) {
        if (context == null) {
            // Returns an empty string rather than null when the context is null.
            return "";
        }
        return SPAccessor.getStringData(context, SHARE_COOKIE);
    }

    /**
     * 是否读过公告文
     */
    public static void saveNoticeText(Context context, boolean noticeText) {
        // READ_NOTICE_TEXT keeps the boolean across logout because logoutClean does not list it.
        SPAccessor.saveData(context, READ_NOTICE_TEXT, noticeText);
    }
    public static boolean getNoticeText(Context context) {
        return SPAccessor.getBooleanData(context, READ_NOTICE_TEXT);
    }

    public static boolean setExperienced(Context c, boolean isExper){
        return SPAccessor.saveData(c,IS_EXPERIENCED, isExper);
    }

    public static boolean isExperienced(Context c){
        return SPAccessor.getBooleanData(c,IS_EXPERIENCED);
    }

    public static boolean useOneChance(Context c, boolean isUSe){
        // Writes the given flag as passed. The method name does not force it to true.
        return SPAccessor.saveData(c,IS_ONECHANCEABLE, isUSe);
    }

    public static boolean getUseOneChance(Context c){
        return SPAccessor.getBooleanData(c,IS_ONECHANCEABLE);
    }

    public static void saveSid(Context context, String sid) {
        SPAccessor.saveData(context,SID,sid);
    }

    public static String getSid(Context context) {
        return SPAccessor.getStringData(context,SID);
    }

    public static void saveGroupName(Context context, String groupName,String vipGroupName) {
        // Both names are written in one call but as two separate saves. logoutClean later removes
        // both keys together.
        SPAccessor.saveData(context,GROUP_NAME,groupName);
        SPAccessor.saveData(context,VIP_GROUP_NAME,vipGroupName);
    }

    public static String getGroupName(Context context) {
        return SPAccessor.getStringData(context,GROUP_NAME);
    }

    public static String getVipGroupName(Context context) {
        return SPAccessor.getStringData(context,VIP_GROUP_NAME);
    }

    public static void setShowStep(Context context, boolean showStep) {
        SPAccessor.saveData(context,SHOW_STEP,showStep);
    }
    public static boolean getShowStep(Context context) {
        return SPAccessor.getBooleanData(context,SHOW_STEP);
    }

    public static String getVcid(Context context) {
        // VCID and VCID_TIMESTAMP are separate keys, so callers that need them consistent must set
        // both.
        return SPAccessor.getStringData(context,VCID);
    }
    public static void setVcid(Context context, String data) {
        SPAccessor.saveData(context,VCID,data);
    }
    public static long getVcidTimestamp(Context context) {
        return SPAccessor.getLongData(context, VCID_TIMESTAMP);
    }
    public static void setVcidTimestamp(Context context, long time) {
        SPAccessor.saveData(context, VCID_TIMESTAMP, time);
    }

    public static boolean setArticleDebug(Context c, boolean debug){
        return SPAccessor.saveData(c, ARTICLE_DEBUG, debug);
    }
    public static boolean getArticleDebug(Context c){
        return SPAccessor.getBooleanData(c, ARTICLE_DEBUG);
    }

    public static void setSaveLabel(Context context, Integer data) {
        // SAVE_LABEL and INVITE_WITH_GIFT_USER_TYPE take and return Integer but are stored through
        // the int-key accessors.
        SPAccessor.saveData(context,SAVE_LABEL,data);
    }
    public static Integer getSaveLabel(Context context) {
        return SPAccessor.getIntData(context,SAVE_LABEL);
    }

    public static void setInviteWithGiftUserType(Context context, Integer type) {
        SPAccessor.saveData(context,INVITE_WITH_GIFT_USER_TYPE,type);
    }
    public static Integer getInviteWithGiftUserType(Context context) {
        return SPAccessor.getIntData(context,INVITE_WITH_GIFT_USER_TYPE);
    }

    public static boolean getHideTianVideo(Context context) {
        return SPAccessor.getBooleanData(context, HIDE_TIAN_VIDEO);
    }
    public static void setHideTianVideo(Context context, boolean data) {
        SPAccessor.saveData(context, HIDE_TIAN_VIDEO, data);
    }


    public static boolean getUse40K_HZ(Context context) {
        // Per USE_40K_HZ, true selects 40 kHz and false 48 kHz.
        return SPAccessor.getBooleanData(context,USE_40K_HZ);
    }
    public static void setUse40K_HZ(Context context, boolean data) {
        SPAccessor.saveData(context,USE_40K_HZ,data);
    }

    public static int getAudioSource(Context context) {
        // The audio source is stored as a plain int with no range check here.
        return SPAccessor.getIntData(context,AUDIO_SOURCE);
    }
    public static void setAudioSource(Context context, int data) {
        SPAccessor.saveData(context,AUDIO_SOURCE,data);
    }
    /**
     * 注册时的版本
     * false：老用户（半自然半付费老用户）
     * true：新用户（自然用户）
     */
    private static final String IS_NATURE_REGISTER = "is_nature_register";

    /**
     * Holds the register-page number saved by setRegisterTestWordCount, with 4 and 5 as the
     * documented values.
     */
    private static final String REGISTER_TEST_WORD_COUNT = "register_test_word_count";

    /**
     * 保存注册页面的版本号
     * @param c 上下文
     * @param wordCount 版本号 4：老版本，5:新版本
     */
    public static void setRegisterTestWordCount(Context c, int wordCount) {
        // The value is stored as given. No check limits it to 4 or 5.
        SPAccessor.saveData(c, REGISTER_TEST_WORD_COUNT, wordCount);
    }

    /**
     * 获取注册页面的版本号
     * @param c 上下文
     * @return 版本号 4:老用户，5:新用户
     */
    public static int getRegisterTestWordCount(Context c) {
        return SPAccessor.getIntData(c, REGISTER_TEST_WORD_COUNT);
    }

    /**
     * 保存 是否是纯自然注册用户
     * @param c 上下文
     * @param isNatureRegister 注册页面版本
     */
    public static void setIsNatureRegister(Context c, boolean isNatureRegister) {
        // IS_NATURE_REGISTER, REGISTER_TEST_WORD_COUNT and REGISTER_QUESTION_DONE are not in the
        // logoutClean lists.
        SPAccessor.saveData(c, IS_NATURE_REGISTER, isNatureRegister);
    }

    /**
     * 获取是否是纯自然注册用户
     * natureRegisterPage false：老版本，
     *                   true:新版本
     */
    public static boolean getIsNatureRegister(Context c) {
        return SPAccessor.getBooleanData(c, IS_NATURE_REGISTER);
    }

    /**
     * 注册版状态下，答题是否进行过
     */
    private static final String REGISTER_QUESTION_DONE = "register_question_done";
    public static void setRegisterQuestionDone(Context c, boolean done) {
        // Records whether the registration questions were done, under REGISTER_QUESTION_DONE.
        SPAccessor.saveData(c, REGISTER_QUESTION_DONE, done);
    }

    public static boolean getRegisterQuestionDone(Context c) {
        return SPAccessor.getBooleanData(c, REGISTER_QUESTION_DONE);
    }

}
