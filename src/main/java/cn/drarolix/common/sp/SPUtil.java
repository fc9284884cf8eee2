/*
 * Persists small values in Android SharedPreferences: ints, strings, booleans, longs,
 * Gson-serialized lists and beans, and org.json string arrays. Each method picks a preferences
 * file by name, through the application context. A null or empty name falls back to the "version"
 * file. A null Context makes setters do nothing and getters return their default, or null for the
 * two list readers. Most writes use commit(). setDataList uses apply(). The UpdateInfo helpers are
 * built on setStringValue and getBean, so the update record lives under the key "update_info" in
 * the default file.
 */
package cn.drarolix.common.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.bean.UpdateInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * sharedPreferences frequently used methods
 */
public class SPUtil {

    /**
     * The default file name for storing SharedPreferences
     */

    private static final String PREFS_NAME = "version";

    /**
     * commit() writes synchronously on the calling thread before returning, so a value written
     * here is on disk once the call ends.
     */
    public static void putInt(Context context, String prefsName, String preKey, int preValue) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor;
        // TextUtils.isEmpty is true for both null and "", so either one selects the default
        // PREFS_NAME file.
        if (TextUtils.isEmpty(prefsName)) {
            // Going through the application context gives the same process-wide preferences for a
            // name, whatever kind of Context the caller passed.
            editor = context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).edit();
        } else {
            editor = context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).edit();
        }
        editor.putInt(preKey, preValue);
        editor.commit();
    }

    /**
     * Returns defValue when the context is null or the key is absent. If the key holds a non-int
     * value, SharedPreferences.getInt throws ClassCastException.
     */
    public static int getInt(Context context, String prefsName, String preKey, int defValue) {
        if (context == null) {
            return defValue;
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).getInt(preKey, defValue);
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).getInt(preKey, defValue);
        }
    }

    /**
     * Store a string value
     */
    public static void setStringValue(Context context, String preKey, String preValue) {
        // A null file name routes the write to the default PREFS_NAME file.
        setStringValue(context, null, preKey, preValue);
    }

    /**
     * With the Editor, putString with a null value behaves like remove, so passing null deletes
     * the key.
     */
    public static void setStringValue(Context context, String prefsName, String preKey,
                                      String preValue) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor;
        if (TextUtils.isEmpty(prefsName)) {
            editor = context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).edit();
        } else {
            editor = context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).edit();
        }
        editor.putString(preKey, preValue);
        editor.commit();
    }

    /**
     * Get a stored string value, empty if absent
     */
    public static String getStringValue(Context context, String preKey) {
        return getStringValue(context, null, preKey);
    }

    /**
     * Falls back to "" both for a null context and for a missing key, so callers cannot tell
     * absence from a stored empty string.
     */
    public static String getStringValue(Context context, String prefsName, String preKey) {
        if (context == null) {
            return "";
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).getString(preKey,
                    "");
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).getString(preKey,
                    "");
        }
    }

    /**
     * Same lookup as the three-argument form, but preValue is the fallback instead of "".
     */
    public static String getStringValue(Context context, String prefsName, String preKey,
                                        String preValue) {
        if (context == null) {
            return preValue;
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).getString(preKey,
                    preValue);
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).getString(preKey,
                    preValue);
        }
    }

    /**
     * Store a boolean value
     */
    public static void setBooleanValue(Context context, String preKey, boolean preValue) {
        // Stores into the default file by passing a null file name.
        setBooleanValue(context, null, preKey, preValue);
    }

    public static void setBooleanValue(Context context, String prefsName, String preKey,
                                       boolean preValue) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor;
        if (TextUtils.isEmpty(prefsName)) {
            editor = context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).edit();
        } else {
            editor = context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).edit();
        }
        editor.putBoolean(preKey, preValue);
        editor.commit();

    }

    /**
     * Default access to false
     */
    public static boolean getBooleanValue(Context context, String preKey) {
        // Reaches the four-argument overload with a null file name and false as the default.
        return getBooleanValue(context, null, preKey);
    }

    public static boolean getBooleanValue(Context context, String preKey, boolean defaultValue) {
        return getBooleanValue(context, null, preKey, defaultValue);
    }

    public static boolean getBooleanValue(Context context, String prefsName, String preKey) {
        return getBooleanValue(context, prefsName, preKey, false);
    }

    /**
     * Every getBooleanValue overload ends here. The default is returned both for a null context
     * and for a missing key.
     */
    public static boolean getBooleanValue(Context context, String prefsName, String preKey,
                                          boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).getBoolean(preKey,
                    defaultValue);
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).getBoolean(preKey,
                    defaultValue);
        }
    }

    /**
     * Reads from the default file. A missing key and a stored 0 both give 0.
     */
    public static long getLongValue(Context context, String preKey) {
        return getLongValue(context, null, preKey);
    }

    public static long getLongValue(Context context, String prefsName, String preKey) {
        if (context == null) {
            return 0;
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).getLong(preKey, 0);
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).getLong(preKey, 0);
        }
    }

    public static void setLongValue(Context context, String preKey, long preValue) {
        setLongValue(context, null, preKey, preValue);
    }

    /**
     * Mirrors putInt for long values, with the same file fallback and the same synchronous commit.
     */
    public static void setLongValue(Context context, String prefsName, String preKey,
                                    long preValue) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor;
        if (TextUtils.isEmpty(prefsName)) {
            editor =
                    context.getApplicationContext().getApplicationContext()
                            .getSharedPreferences(PREFS_NAME
                                    , Context.MODE_PRIVATE).edit();
        } else {
            editor =
                    context.getApplicationContext().getApplicationContext()
                            .getSharedPreferences(prefsName
                                    , Context.MODE_PRIVATE).edit();
        }
        editor.putLong(preKey, preValue);
        editor.commit();
    }

    /**
     * Generic type method that stores and retrieves data using JSON
     */
    public static <T> void setDataList(Context context, String prefsName, String tag,
                                       List<T> datalist) {
        // A null or empty list returns before any write, so an older value under tag stays in
        // place and cannot be cleared through this method.
        if (null == context || null == datalist || datalist.size() <= 0) {
            return;
        }
        SharedPreferences.Editor editor;
        if (TextUtils.isEmpty(prefsName)) {
            editor =
                    context.getApplicationContext().getApplicationContext()
                            .getSharedPreferences(PREFS_NAME
                                    , Context.MODE_PRIVATE).edit();
        } else {
            editor =
                    context.getApplicationContext().getApplicationContext()
                            .getSharedPreferences(prefsName
                                    , Context.MODE_PRIVATE).edit();
        }
        // Gson serializes the list and its elements by reflection. For example, two beans become a
        // JSON array of two objects.
        final Gson gson = new Gson();
        // Convert to JSON for storage
        editor.putString(tag, gson.toJson(datalist));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getDataList in the same process sees the new list immediately.
        editor.apply();

    }

    /**
     * Returns null only for a null context. A missing tag yields a new empty ArrayList.
     */
    public static <T> List<T> getDataList(Context context, String prefsName, String tag,
                                          Class<T> cls) {
        if (context == null) {
            return null;
        }
        SharedPreferences spf;
        if (TextUtils.isEmpty(prefsName)) {
            spf =
                    context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                            Context.MODE_PRIVATE);
        } else {
            spf =
                    context.getApplicationContext().getSharedPreferences(prefsName,
                            Context.MODE_PRIVATE);
        }
        String json;
        List<T> datalist = new ArrayList<>();
        json = spf.getString(tag, null);
        if (json == null) {
            return datalist;
        }
        Gson gson = new Gson();
        // getParameterized builds the type List<cls>, so Gson creates elements of cls. With cls =
        // UpdateInfo the result is a List<UpdateInfo>. Malformed JSON makes Gson throw, and
        // nothing here catches it.
        datalist = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return datalist;
    }

    /**
     * accoutName serves as both the file name and the key inside it. A null or empty list returns
     * without writing.
     */
    public static void saveApkEnableArray(Context context, ArrayList<String> jsonArray,
                                          String accoutName) {
        if (context == null || jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences
                (accoutName, Context.MODE_PRIVATE);
        // Builds a JSON array of the strings, so a list of "a" and "b" is stored as the text
        // ["a","b"].
        JSONArray array = new JSONArray();
        Iterator<String> iterator = jsonArray.iterator();

        while (iterator.hasNext()) {
            String packageName = iterator.next();
            array.put(packageName);
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(accoutName, array.toString());
        editor.commit();
    }

    /**
     * A missing key reads as "[]" and gives an empty list. A parse error is printed, and the
     * strings collected before it are returned; the list is empty if the text itself cannot be
     * parsed.
     */
    public static ArrayList<String> getApkEnableArray(Context context, String accoutName) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences
                (accoutName, Context.MODE_PRIVATE);
        ArrayList<String> strings = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(sharedPreferences.getString(accoutName, "[]"));

            for (int i = 0; i < array.length(); ++i) {
                strings.add(array.getString(i));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return strings;
    }

    /**
     * Serializes bean with Gson and stores the JSON under key in the default file. With a null
     * context the JSON is still built, but the write does nothing.
     */
    public static void setBean(Context context, String key, Object bean) {
        Gson gson = new Gson();
        setStringValue(context, key, gson.toJson(bean));
    }

    /**
     * Returns the raw JSON text, or "" when the key is absent or the context is null.
     */
    public static String getBean(Context context, String key) {
        return getStringValue(context, key);
    }


    /**
     * A null bean stores "", which getUpdateInfo reads back as no update record.
     */
    public static void setUpdateInfo(Context context, UpdateInfo bean) {
        Gson gson = new Gson();
        setStringValue(context, "update_info", bean == null ? "" : gson.toJson(bean));
    }


    /**
     * A null context is replaced by the application context from QDApplication before reading.
     */
    public static UpdateInfo getUpdateInfo(Context context) {
        if (context == null) {
            context = QDApplication.getContext();
        }
        String json = SPUtil.getBean(context.getApplicationContext(), "update_info");
        // Covers both a missing key and the "" written by setUpdateInfo(null).
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass captures UpdateInfo as the target type for Gson.
        return new Gson().fromJson(json, new TypeToken<UpdateInfo>() {
        }.getType());
    }

    /**
     * Determine if the Boolean value exists
     */
    public static boolean containsBooleanValue(Context context, String preKey) {
        // Checks the default file by passing a null file name.
        return containsBooleanValue(context, null, preKey);
    }

    /**
     * contains() reports a key of any value type, not only a boolean one.
     */
    public static boolean containsBooleanValue(Context context, String prefsName, String preKey) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(prefsName)) {
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE).contains(preKey);
        } else {
            return context.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).contains(preKey);
        }

    }


}
