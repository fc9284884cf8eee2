/*
 * An abstract base whose two constructors pass straight to the same-named class in
 * view.newjaoziplayer.cn.jzvd, so players here inherit its behaviour unchanged.
 */
package com.pelralia.melmenex.video.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 家长课堂用的播放器基类，与 view.newjaoziplayer 的播放器共用同一套实现。
 */
public abstract class Jzvd extends com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.Jzvd {

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
