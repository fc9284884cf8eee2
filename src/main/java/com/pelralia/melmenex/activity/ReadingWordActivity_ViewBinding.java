/*
 * Binds twenty-five ReadingWordActivity view fields from a root view and wires the pre_btn view to
 * the activity's onClick(View). All lookups and listener setup happen in the constructor. unbind()
 * later nulls every field and detaches that single listener, and it may run only once, because the
 * stored target is cleared on the first call.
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

/**
 * Binds ReadingWordActivity's view fields and click handlers by their layout ids; unbind() undoes
 * this once.
 */
public class ReadingWordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second call sees that and throws.
   */
  private ReadingWordActivity target;

  /**
   * The same view as target.preBtn, kept here because the activity's field is nulled before the
   * listener is removed.
   */
  private View preBtnView;

  public ReadingWordActivity_ViewBinding(ReadingWordActivity target) {
    // The root is the decor view, so every id below must already be in the layout set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingWordActivity_ViewBinding(final ReadingWordActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field text, if its id is
    // missing or its class differs; fields assigned before a failure stay set.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.leftNumTv = Utils.findRequiredViewAsType(source, R.id.left_num_tv, "field 'leftNumTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.right_num_tv, "field 'rightNumTv'", TextView.class);
    View view;
    // Found untyped first because this one view serves as both a field and a click source;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.pre_btn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.pre_btn, "field 'preBtn'", Button.class);
    preBtnView = view;
    // Debounced: a further click on any debounced view before the main thread clears the shared
    // flag is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the activity's onClick(View) receives the pre_btn
        // view itself.
        target.onClick(p0);
      }
    });
    // next_btn gets only a field here; this binding attaches no click handler to it.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.ivVoiceSpeed, "field 'ivVoiceSpeed'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.actionLl = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'actionLl'", LinearLayout.class);
    target.studyWordLayout = Utils.findRequiredViewAsType(source, R.id.study_word_layout, "field 'studyWordLayout'", LinearLayout.class);
    // Field names such as select_word and red_dot_tv are used as they stand; renaming one in the
    // activity needs the same change here.
    target.select_word = Utils.findRequiredViewAsType(source, R.id.select_word, "field 'select_word'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", CardView.class);
    target.noticeContentText = Utils.findRequiredViewAsType(source, R.id.notice_content_text, "field 'noticeContentText'", TextView.class);
    target.noticeNewText = Utils.findRequiredViewAsType(source, R.id.notice_new_text, "field 'noticeNewText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.autoFlip = Utils.findRequiredViewAsType(source, R.id.iv_autoFlip, "field 'autoFlip'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.red_dot_tv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'red_dot_tv'", TextView.class);
    target.voice_img = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voice_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadingWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call fails at the check rather than clearing twice.
    this.target = null;

    target.tipTv = null;
    target.refreshImage = null;
    target.iv = null;
    target.leftNumTv = null;
    target.rightNumTv = null;
    target.preBtn = null;
    target.nextBtn = null;
    target.progressBar = null;
    target.ivVoiceSpeed = null;
    target.itemLayout = null;
    target.actionLl = null;
    target.studyWordLayout = null;
    target.select_word = null;
    target.gv = null;
    target.backBtn = null;
    target.ivCard = null;
    target.noticeContentText = null;
    target.noticeNewText = null;
    target.tvTitle = null;
    target.autoFlip = null;
    target.ivPlayer = null;
    target.select_tv = null;
    target.time_tv = null;
    target.red_dot_tv = null;
    target.voice_img = null;

    // Clears the listener so the view no longer holds the activity through the anonymous class.
    preBtnView.setOnClickListener(null);
    preBtnView = null;
  }
}
