/*
 * Binds CommonQuestionActivity's title, back button, list and four category views from a layout by
 * id, and nulls them on unbind. Every lookup is required, so a missing id throws while binding.
 * unbind may be called only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class CommonQuestionActivity_ViewBinding implements Unbinder {
  private CommonQuestionActivity target;

  public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    // The category fields are plain View, so these lookups check only that each view exists and do
    // no type cast.
    target.flCategory1 = Utils.findRequiredView(source, R.id.fl_category_1, "field 'flCategory1'");
    target.flCategory2 = Utils.findRequiredView(source, R.id.fl_category_2, "field 'flCategory2'");
    target.flCategory3 = Utils.findRequiredView(source, R.id.fl_category_3, "field 'flCategory3'");
    target.flCategory4 = Utils.findRequiredView(source, R.id.fl_category_4, "field 'flCategory4'");
  }

  @Override
  public void unbind() {
    CommonQuestionActivity target = this.target;
    // Repeated unbinding throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvQuestion = null;
    target.flCategory1 = null;
    target.flCategory2 = null;
    target.flCategory3 = null;
    target.flCategory4 = null;
  }
}
