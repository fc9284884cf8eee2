/*
 * Logs debug messages; String.valueOf turns a null message into the text "null" instead of
 * failing.
 */
package cn.drarolix.util.log;

import android.util.Log;

/**
 * 日志（null 消息也可打印）
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
