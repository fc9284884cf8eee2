/*
 * Logs msg at Android error level under the tag "OkHttp", but only while the private debug flag is
 * true.
 */
package cn.drarolix.httpframe.okhttp.utils;

import android.util.Log;

/***
 *log日志工具
 */

public class L
{
    private static boolean debug = false;

    public static void e(String msg)
    {
        if (debug)
        {
            Log.e("OkHttp", msg);
        }
    }
}
