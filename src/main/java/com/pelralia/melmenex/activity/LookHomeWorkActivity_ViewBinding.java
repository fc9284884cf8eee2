/*
 * Binds each @BindView field of LookHomeWorkActivity to its view by id, and clears those fields
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any root it is given. unbind can run only once, because it nulls
 * target and throws if target is already null.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;

public class LookHomeWorkActivity_ViewBinding implements Unbinder {
    private LookHomeWorkActivity target;

    public LookHomeWorkActivity_ViewBinding(LookHomeWorkActivity target) {
        // The decor view is the root of the whole window, so every id set by setContentView can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public LookHomeWorkActivity_ViewBinding(LookHomeWorkActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class; the quoted field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
        target.hasYes = Utils.findRequiredViewAsType(source, R.id.has_yes, "field 'hasYes'", LinearLayout.class);
        target.hasNo = Utils.findRequiredViewAsType(source, R.id.has_no, "field 'hasNo'", LinearLayout.class);
        target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.schoolText = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'schoolText'", TextView.class);
        target.teachingText = Utils.findRequiredViewAsType(source, R.id.teaching_text, "field 'teachingText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.storyText = Utils.findRequiredViewAsType(source, R.id.story_text, "field 'storyText'", TextView.class);
        target.lessonContent = Utils.findRequiredViewAsType(source, R.id.lesson_content, "field 'lessonContent'", NoScrollListView.class);
    }

    @Override
    public void unbind() {
        LookHomeWorkActivity target = this.target;
        // A second unbind call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once bindings are
        // cleared.
        target.tvTitle = null;
        target.backBtn = null;
        target.hasYes = null;
        target.hasNo = null;
        target.userIv = null;
        target.userName = null;
        target.schoolText = null;
        target.teachingText = null;
        target.timeText = null;
        target.gv = null;
        target.storyText = null;
        target.lessonContent = null;
    }
}
