/*
 * On Android 8.0 (API 26) only, and only when the activity's theme is translucent or floating,
 * this base activity resets the stored screen orientation before the framework's onCreate runs and
 * ignores later orientation requests. isTranslucentOrFloating reads the internal Window styleable
 * array and calls ActivityInfo's own check through reflection. fixOrientation rewrites the private
 * mActivityInfo field. Both reflection paths catch any exception, print it and report false, so
 * when they fail the activity keeps the normal orientation behavior.
 */
package com.pelralia.melmenex.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import com.pelralia.melmenex.base.SqBaseActivity
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Android 8.0 版本修复Activity方向设置报错问题
 */
open class FixOreoOrientationActivity : SqBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the orientation field is already changed when the
        // superclass's creation steps run.
        fixOrientationBugForAndroidO()
        super.onCreate(savedInstanceState)
    }

    /** 修复 Android 8.0透明主题时报错问题 */
    private fun fixOrientationBugForAndroidO() {
        // Exact equality with O means API 27 and every other level skip both the reflection check
        // and the fix.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentOrFloating()) {
            fixOrientation()
        }
    }

    /** 修复 android8.0，透明主题 Activity调用setRequestOrientation的bug */
    private fun fixOrientation(): Boolean {
        try {
            val field: Field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o: ActivityInfo = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /** 判断是否是透明主题 */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // The internal styleable array is looked up by class name; if it cannot be found, the
            // catch leaves the result false.
            val styleableRes: Field = Class.forName("com.android.internal.R\$styleable").getField("Window")
            val styleable: IntArray = styleableRes.get(null) as IntArray
            val ta: TypedArray = obtainStyledAttributes(styleable)
            val m: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
            // The TypedArray is recycled only on the success path.
            ta.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Under the same condition every orientation request is silently dropped, and each call
        // repeats the reflective theme check; on other levels the request passes straight to the
        // superclass.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentOrFloating()) return

        super.setRequestedOrientation(requestedOrientation)
    }
}
