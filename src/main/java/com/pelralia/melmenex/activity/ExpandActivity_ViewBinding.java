/*
 * Looks up the expand screen's views by id under a root view and stores them in ExpandActivity
 * fields: three layouts, the title and back controls, the refresh, more and close images and a
 * GridView. unbind nulls each field and the target, so each binding can be cleared only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class ExpandActivity_ViewBinding implements Unbinder {
    private ExpandActivity target;

    public ExpandActivity_ViewBinding(ExpandActivity target) {
        // The root is the window's decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ExpandActivity_ViewBinding(ExpandActivity target, View source) {
        this.target = target;

        // expandLayout, itemLayout and allLayout are LinearLayout, ConstraintLayout and
        // RelativeLayout, and the cast fails if the layout uses another class for those ids.
        target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout,
                "field 'expandLayout'", LinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout,
                "field 'itemLayout'", ConstraintLayout.class);
        target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image,
                "field 'refreshImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back,
                "field 'backBtn'", ImageView.class);
        target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image,
                "field 'moreImage'", ImageView.class);


        target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout,
                "field 'allLayout'", RelativeLayout.class);
        target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image,
                "field 'closeImage'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view,
                "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        ExpandActivity temp;
        // If target is already null, the bindings were cleared before and the call throws.
        if ((temp = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Keep this list in step with the constructor, since a field left out keeps pointing
            // at its view after unbind.
            temp.expandLayout = null;
            temp.itemLayout = null;
            temp.refreshImage = null;
            temp.tvTitle = null;
            temp.backBtn = null;
            temp.moreImage = null;
            temp.allLayout = null;
            temp.closeImage = null;
            temp.gridView = null;
        }
    }
}
