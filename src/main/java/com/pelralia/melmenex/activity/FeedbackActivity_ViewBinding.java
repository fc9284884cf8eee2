/*
 * Fills FeedbackActivity's bound view fields by looking up each id in a root view, and nulls them
 * all again on unbind.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent from
        // the layout or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
        target.historyBtn = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'historyBtn'", TextView.class);
        target.historyRed = Utils.findRequiredView(source, R.id.v_history_red, "field 'historyRed'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'editText'", EditText.class);
        target.contactText = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'contactText'", EditText.class);
        target.commit_image = Utils.findRequiredViewAsType(source, R.id.commit_image, "field 'commit_image'", ImageView.class);
        target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.backBtn = null;
        target.historyBtn = null;
        target.historyRed = null;
        target.editText = null;
        target.contactText = null;
        target.commit_image = null;
        target.top_image = null;
    }
}
