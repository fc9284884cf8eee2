/*
 * Lazily created singleton over one private preferences file. The typed getters and setters pass
 * straight through, and the user object round-trips as Gson JSON under its own key.
 */
package com.lorrarex.lib_wenchang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorrarex.lib_wenchang.User;
import com.lorrarex.lib_wenchang.application.ZKBaseApplication;

/**
 * 知识模块的本地存储（单独一个 SharedPreferences 文件）。用户信息以 JSON 存在 "userBean" 键下。
 * 读不到时：String 为 ""，int/long 为 0（或给定默认值），boolean 为 false，userBean 为 null。
 */
public class ZKSpUtil {

    private static final String PREFS_NAME = "zk_sp";
    private static final String KEY_USER = "userBean";

    private static ZKSpUtil instance;

    private final SharedPreferences sp;

    private ZKSpUtil(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so only one instance is made. The first call must come after the Application's
     * onCreate, because the context comes from getInstance().
     */
    public static synchronized ZKSpUtil getInstance() {
        if (instance == null) {
            instance = new ZKSpUtil(ZKBaseApplication.getInstance());
        }
        return instance;
    }

    public User getUserBean() {
        String json = sp.getString(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            // A missing key and a stored empty string both read as no user.
            return null;
        }
        return ZKGsonUtils.getGsonInstance().fromJson(json, User.class);
    }

    public void setUserBean(User user) {
        // null writes an empty string instead of removing the key, and getUserBean reads that back
        // as null.
        sp.edit().putString(KEY_USER, user == null ? "" : ZKGsonUtils.getGsonInstance().toJson(user)).apply();
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        // apply() updates memory at once and disk in the background, so a later read on any thread
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public int getIntValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLongValue(String key) {
        return sp.getLong(key, 0);
    }

    public void setLongValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
