/*
 * Binds QuestionDetailActivity's title text, back button and list fields to views found by id, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view. A missing
 * view or a wrong type throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_question_detail, "field 'rvQuestionDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the check above rejects any repeated unbind.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvQuestionDetail = null;
  }
}
