/*
 * Holds the signed-in user's profile as one process-wide singleton, mirrored to a JSON string in
 * the "MySelfInfo" preferences. Any instance, such as one parsed from a server reply, can call
 * writeToCache, which stores its JSON and copies its fields into the singleton. getCache reloads
 * the stored JSON only when it differs from what this object last wrote or read, which is tracked
 * in syncedJson. The cache methods all lock on the class, so a read-back, a write and a clear
 * never interleave, and copyFrom is the one place that moves field values between instances.
 */
package com.pelralia.melmenex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelralia.melmenex.bean.MedalWearModel;

import java.util.List;

/**
 * 当前登录用户信息：登录接口返回的 data 直接解析成本类（fastjson），
 * writeToCache 存入本地并更新内存单例，getCache 从本地读回单例。各接口的回调在后台线程里
 * 各自“读回、改一项、写入”，所以读回只在缓存比内存新时进行，免得把别的线程刚改的值盖掉。
 */
public class MySelfInfo {

    private static final String SP_NAME = "MySelfInfo";
    private static final String KEY_INFO = "info";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile MySelfInfo instance;

    // 本对象最近一次写入或读出的本地缓存（不存入缓存）
    private String syncedJson;

    private String userId;
    private String accountId;
    private String phone;
    private String nickname;
    private String name;
    private String headImgUrl;
    private String countryCode;
    private int sex;
    private String age;
    private int progress;
    private int allProgress;
    private int classingState;
    private int accountState;
    private boolean vip;
    private boolean hasDestMate;
    private String groupName;
    private int regDayNum;
    private String level_current;
    private List<MedalWearModel> wearBadgeList;
    // 注册成功页展示的文案
    private String registeredText;
    // 幼儿园账号：园所名称与编号
    private String yeyName;
    private String virtualNumber;

    /**
     * The unlocked first check skips locking once the instance exists; the second check inside the
     * lock stops two threads from each creating one.
     */
    public static MySelfInfo getInstance() {
        if (instance == null) {
            synchronized (MySelfInfo.class) {
                if (instance == null) {
                    instance = new MySelfInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 保存到本地，并让内存中的当前用户与之一致
     */
    public void writeToCache(Context context) {
        if (context == null) {
            return;
        }
        // This is the same class lock that getCache and clearCache take, so a write cannot land
        // between another thread's read and its copy.
        synchronized (MySelfInfo.class) {
            String json = JSON.toJSONString(this);
            sp(context).edit().putString(KEY_INFO, json).apply();
            MySelfInfo current = getInstance();
            // When the caller is a separate object, for example login data parsed straight into
            // this class, its fields are copied into the singleton so both hold the same values.
            if (current != this) {
                current.copyFrom(this);
            }
            // Both objects are marked as synced with this JSON, so a getCache on either right
            // after returns without parsing.
            current.syncedJson = json;
            syncedJson = json;
        }
    }

    /**
     * 从本地读取到当前对象（无缓存时不变）
     */
    public void getCache(Context context) {
        if (context == null) {
            return;
        }
        synchronized (MySelfInfo.class) {
            String json = sp(context).getString(KEY_INFO, null);
            // 缓存自上次同步后没变时，内存里已是它（另一线程刚设、还没写入的值也在），不再读回覆盖
            if (TextUtils.isEmpty(json) || json.equals(syncedJson)) {
                return;
            }
            try {
                // Example: another instance calls writeToCache, so the stored JSON no longer
                // equals this object's syncedJson, and the fields are parsed and copied in.
                MySelfInfo cached = JSON.parseObject(json, MySelfInfo.class);
                if (cached != null) {
                    copyFrom(cached);
                    syncedJson = json;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 退出登录：清除本地缓存与内存中的用户信息
     */
    public void clearCache(Context context) {
        synchronized (MySelfInfo.class) {
            if (context != null) {
                // clear() empties the whole preferences file, not only the info key.
                sp(context).edit().clear().apply();
            }
            // Copying from a fresh instance resets every field to null, 0 or false.
            copyFrom(new MySelfInfo());
            // With nothing marked as synced, the next getCache reads whatever JSON is stored by
            // then.
            syncedJson = null;
        }
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Copies references, so wearBadgeList ends up shared by both objects. A new field must be
     * added here, or writeToCache, getCache and clearCache will not carry it into the singleton.
     */
    private void copyFrom(MySelfInfo o) {
        userId = o.userId;
        accountId = o.accountId;
        phone = o.phone;
        nickname = o.nickname;
        name = o.name;
        headImgUrl = o.headImgUrl;
        countryCode = o.countryCode;
        sex = o.sex;
        age = o.age;
        progress = o.progress;
        allProgress = o.allProgress;
        classingState = o.classingState;
        accountState = o.accountState;
        vip = o.vip;
        hasDestMate = o.hasDestMate;
        groupName = o.groupName;
        regDayNum = o.regDayNum;
        level_current = o.level_current;
        wearBadgeList = o.wearBadgeList;
        registeredText = o.registeredText;
        yeyName = o.yeyName;
        virtualNumber = o.virtualNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 用户名（无昵称时显示）
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getAllProgress() {
        return allProgress;
    }

    public void setAllProgress(int allProgress) {
        this.allProgress = allProgress;
    }

    /**
     * 幼儿园账号开班状态：1 已开班可进入首页，4 未绑定
     */
    public int getClassingState() {
        return classingState;
    }

    public void setClassingState(int classingState) {
        this.classingState = classingState;
    }

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Keeps this getter out of fastjson mapping, so vip is written and read only through isVip and
     * setVip.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isHasDestMate() {
        return hasDestMate;
    }

    public void setHasDestMate(boolean hasDestMate) {
        this.hasDestMate = hasDestMate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getRegDayNum() {
        return regDayNum;
    }

    public void setRegDayNum(int regDayNum) {
        this.regDayNum = regDayNum;
    }

    public String getLevel_current() {
        return level_current;
    }

    public void setLevel_current(String level_current) {
        this.level_current = level_current;
    }

    public List<MedalWearModel> getWearBadgeList() {
        return wearBadgeList;
    }

    public void setWearBadgeList(List<MedalWearModel> wearBadgeList) {
        this.wearBadgeList = wearBadgeList;
    }

    public String getRegisteredText() {
        return registeredText;
    }

    public void setRegisteredText(String registeredText) {
        this.registeredText = registeredText;
    }

    public String getYeyName() {
        return yeyName;
    }

    public void setYeyName(String yeyName) {
        this.yeyName = yeyName;
    }

    public String getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }
}
