/*
 * Wires a StudyWordActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view by id, casts it to the declared type and stores it in the activity's fields, and
 * unbind later clears those fields. Only the previous button gets a click handler, which forwards
 * to the activity's onClick. The constructor must run after the activity's content view is set,
 * and unbind may run only once per binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;

public class StudyWordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StudyWordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View preBtnView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content.
   */
  public StudyWordActivity_ViewBinding(StudyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyWordActivity_ViewBinding(final StudyWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the exception
    // quotes the field text given here, so a layout missing any of these ids cannot be bound.
    target.studyWordLayout = Utils.findRequiredViewAsType(source, R.id.study_word_layout, "field 'studyWordLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", CardView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    View view;
    // The button is looked up untyped first so that one view object serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.pre_btn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.pre_btn, "field 'preBtn'", Button.class);
    preBtnView = view;
    // The debouncing wrapper drops rapid repeat clicks and passes the rest, with the clicked view,
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.select_word = Utils.findRequiredViewAsType(source, R.id.select_word, "field 'select_word'", LinearLayout.class);
    target.voice_img = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voice_img'", ImageView.class);
    target.red_dot_tv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'red_dot_tv'", TextView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.actionLl = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'actionLl'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.leftNumTv = Utils.findRequiredViewAsType(source, R.id.left_num_tv, "field 'leftNumTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.right_num_tv, "field 'rightNumTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noticeNewText = Utils.findRequiredViewAsType(source, R.id.notice_new_text, "field 'noticeNewText'", TextView.class);
    target.noticeContentText = Utils.findRequiredViewAsType(source, R.id.notice_content_text, "field 'noticeContentText'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyWordActivity target = this.target;
    // A binding clears only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views after unbinding.
    target.studyWordLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.iv = null;
    target.ivCard = null;
    target.tipTv = null;
    target.preBtn = null;
    target.select_word = null;
    target.voice_img = null;
    target.red_dot_tv = null;
    target.select_tv = null;
    target.time_tv = null;
    target.nextBtn = null;
    target.actionLl = null;
    target.gv = null;
    target.leftNumTv = null;
    target.rightNumTv = null;
    target.progressBar = null;
    target.noticeNewText = null;
    target.noticeContentText = null;

    // Removing the listener drops the view's reference to the anonymous handler, which captures
    // the activity.
    preBtnView.setOnClickListener(null);
    preBtnView = null;
  }
}
