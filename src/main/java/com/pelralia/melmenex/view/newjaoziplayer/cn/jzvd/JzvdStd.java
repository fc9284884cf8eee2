/*
 * Standard player that makes the library's thumbnail view available under the name posterImageView
 * once the library's init has built the views. Until init assigns it, the field is null.
 */
package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 标准播放器：标题、返回、封面图 (posterImageView)、底部进度条等控件。
 */
public class JzvdStd extends Jzvd {

    /** 封面图 */
    public ImageView posterImageView;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = thumbImageView;
    }
}
