/*
 * Binds ReadReportActivity's seven view fields from a root view and clears them again in unbind.
 * findRequiredViewAsType looks up each id and checks the view's type. unbind clears target first,
 * so a second call throws IllegalStateException, and then nulls every bound field, after which the
 * activity must not touch those views.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * ReadReportActivity
 */

public class ReadReportActivity_ViewBinding implements Unbinder {
    private ReadReportActivity target;

    public ReadReportActivity_ViewBinding(ReadReportActivity target) {
        // The window's decor view holds the whole window, so every id in the layout set by
        // setContentView can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ReadReportActivity_ViewBinding(ReadReportActivity target, View source) {
        this.target = target;

        // Each lookup fails when its id is missing or has the wrong type; the quoted field name
        // appears in that failure message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.prb, "field 'progressbar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb_app, "field 'webView'", WebView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.weiXinImage = Utils.findRequiredViewAsType(source, R.id.weixin_image, "field 'weiXinImage'", ImageView.class);
        target.friendImage = Utils.findRequiredViewAsType(source, R.id.friend_image, "field 'friendImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.backBtn = null;
        target.progressbar = null;
        target.webView = null;
        target.linearLayout = null;
        target.weiXinImage = null;
        target.friendImage = null;
    }
}
