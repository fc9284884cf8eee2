/*
 * Backs SPManager's typed save and get calls. Each call resolves the one shared preferences
 * instance and does a single put, get or remove on it. Values of every type share one key space,
 * so reading a key with the wrong getter, such as getIntData on a key saved as a String, throws
 * ClassCastException.
 */
package cn.drarolix.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SPManager 的读写层：所有键都在同一个 SharedPreferences 文件里，写入用 commit() 并返回是否成功。
 * 读不到时 String/Set 为 null，boolean 为 false，数字为 0。
 */
class SPAccessor {

    /**
     * The only file these keys live in; changing the name makes earlier values unreadable through
     * this class.
     */
    private static final String PREFS_NAME = "sp_manager";

    /**
     * Resolved through the application context on every call; the platform caches the instance per
     * name, so repeated lookups are cheap.
     */
    private static SharedPreferences sp(Context c) {
        return c.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * commit() writes synchronously on the calling thread, so the returned boolean tells whether
     * the write was persisted.
     */
    static boolean saveData(Context c, String key, String value) {
        return sp(c).edit().putString(key, value).commit();
    }

    static boolean saveData(Context c, String key, boolean value) {
        return sp(c).edit().putBoolean(key, value).commit();
    }

    static boolean saveData(Context c, String key, int value) {
        return sp(c).edit().putInt(key, value).commit();
    }

    static boolean saveData(Context c, String key, long value) {
        return sp(c).edit().putLong(key, value).commit();
    }

    static boolean saveData(Context c, String key, Set<String> value) {
        return sp(c).edit().putStringSet(key, value).commit();
    }

    static String getStringData(Context c, String key) {
        return sp(c).getString(key, null);
    }

    /**
     * A missing key and a stored false look the same to callers; the same holds for 0 in the int
     * and long getters.
     */
    static boolean getBooleanData(Context c, String key) {
        return sp(c).getBoolean(key, false);
    }

    static int getIntData(Context c, String key) {
        return sp(c).getInt(key, 0);
    }

    static long getLongData(Context c, String key) {
        return sp(c).getLong(key, 0);
    }

    /**
     * Do not modify the returned set in place; edits to it are not guaranteed to be persisted.
     */
    static Set<String> getSetStringData(Context c, String key) {
        return sp(c).getStringSet(key, null);
    }

    /**
     * All removals go into one editor and one commit, so they land together. Absent keys are
     * ignored, an empty key list commits an empty edit, and the commit result is discarded.
     */
    static void deleteKeys(Context c, String... keys) {
        SharedPreferences.Editor editor = sp(c).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}
