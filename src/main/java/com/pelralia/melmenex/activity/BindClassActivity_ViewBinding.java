/*
 * Connects BindClassActivity's view fields to its layout. The constructor looks up each id under
 * the source view, checks its type and stores it in the matching field, and unbind clears them all
 * again. The one-argument form searches the activity's window decor view.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;

public class BindClassActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private BindClassActivity target;

    public BindClassActivity_ViewBinding(BindClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindClassActivity_ViewBinding(BindClassActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type. A layout mismatch therefore shows up here rather than as a later null
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
        target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.schoolEditBg = Utils.findRequiredViewAsType(source, R.id.school_edit_bg, "field 'schoolEditBg'", EditText.class);
        target.classEditBg = Utils.findRequiredViewAsType(source, R.id.class_edit_bg, "field 'classEditBg'", EditText.class);
        target.textBg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'textBg'", TextView.class);
        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
        target.duiImage = Utils.findRequiredViewAsType(source, R.id.dui_image, "field 'duiImage'", ImageView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.duiBg = Utils.findRequiredViewAsType(source, R.id.dui_bg, "field 'duiBg'", TextView.class);
        target.duiLayout = Utils.findRequiredViewAsType(source, R.id.dui_layout, "field 'duiLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BindClassActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.tvTitle = null;
        target.backBtn = null;
        target.userIv = null;
        target.userName = null;
        target.schoolEditBg = null;
        target.classEditBg = null;
        target.textBg = null;
        target.firstLayout = null;
        target.secondLayout = null;
        target.duiImage = null;
        target.contentText = null;
        target.duiBg = null;
        target.duiLayout = null;
    }
}
