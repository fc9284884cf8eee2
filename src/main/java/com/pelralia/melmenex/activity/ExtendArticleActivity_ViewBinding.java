/*
 * Binds the extended article screen's views by id under a root view into ExtendArticleActivity
 * fields: the outer and item layouts, the refresh and back images, a ListView for the content, and
 * the check, like and collect images and texts. Each lookup fails with an exception naming the
 * field when the id is missing or the view has another type. unbind clears them once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class ExtendArticleActivity_ViewBinding implements Unbinder {
    private ExtendArticleActivity target;

    public ExtendArticleActivity_ViewBinding(ExtendArticleActivity target) {
        // Uses the decor view as root, so call it after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ExtendArticleActivity_ViewBinding(ExtendArticleActivity target, View source) {
        this.target = target;

        target.extendArticleLayout = Utils.findRequiredViewAsType(source, R.id.extend_article_layout,
                "field 'extendArticleLayout'", LinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout,
                "field 'itemLayout'", ConstraintLayout.class);
        target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image,
                "field 'refreshImage'", ImageView.class);

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back,
                "field 'backBtn'", ImageView.class);
        // extendContent must be a ListView, or a subclass of it, under extend_content.
        target.extendContent = Utils.findRequiredViewAsType(source, R.id.extend_content,
                "field 'extendContent'", ListView.class);

        target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text,
                "field 'checkText'", TextView.class);
        // Like and collect are each bound as an ImageView plus a TextView under separate ids.
        target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image,
                "field 'likeImage'", ImageView.class);
        target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text,
                "field 'likeText'", TextView.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image,
                "field 'collectImage'", ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text,
                "field 'collectText'", TextView.class);
    }

    @Override
    public void unbind() {
        ExtendArticleActivity temp;
        // Throws on a second call because the first one nulls target.
        if ((temp = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Fields are cleared in the constructor's order, and a field added there needs a
            // matching line here.
            temp.extendArticleLayout = null;
            temp.itemLayout = null;
            temp.refreshImage = null;
            temp.backBtn = null;
            temp.extendContent = null;
            temp.checkText = null;
            temp.likeImage = null;
            temp.likeText = null;
            temp.collectImage = null;
            temp.collectText = null;
        }
    }
}
