/*
 * Attaches StoryWordActivity's views to its fields and routes clicks on five views to the
 * activity's single onClick through debounced listeners. Three of those views (preBtn, closeBtn,
 * bgVideoPlayer) are also stored on the activity. speaker_tv and play_btn get a listener only and
 * are reachable solely through this object's fields. unbind nulls the activity's fields, then
 * detaches all five listeners, and throws if called twice.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;

public class StoryWordActivity_ViewBinding implements Unbinder {
  private StoryWordActivity target;

  /**
   * Each ...ClickView field keeps a view whose listener unbind must clear. For speaker_tv and
   * play_btn this is the only reference kept.
   */
  private View preBtnClickView;

  private View closeBtnClickView;

  private View bgVideoPlayerClickView;

  private View speakerTvClickView;

  private View playBtnClickView;

  /**
   * Looks up ids in the whole window via the decor view, so the content view must be set first.
   */
  public StoryWordActivity_ViewBinding(StoryWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the five anonymous listeners can capture it.
   */
  public StoryWordActivity_ViewBinding(final StoryWordActivity target, View source) {
    this.target = target;

    View view;
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.action_ll = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'action_ll'", LinearLayout.class);
    // Fetched untyped so the same view gets the listener; castView then checks it is a Button and
    // throws if not.
    view = Utils.findRequiredView(source, R.id.pre_btn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.pre_btn, "field 'preBtn'", Button.class);
    preBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sectionTv = Utils.findRequiredViewAsType(source, R.id.section_tv, "field 'sectionTv'", TextView.class);
    // No listener is attached to nextBtn or okBtn here, so this binding routes none of their
    // clicks to onClick.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    // The cast fails if the view with id videoplayer is not a JZVideoPlayerStandard.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.video_close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = Utils.castView(view, R.id.video_close_btn, "field 'closeBtn'", Button.class);
    closeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.closeArrange = Utils.findRequiredViewAsType(source, R.id.close_arrange, "field 'closeArrange'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_video_player, "field 'bgVideoPlayer' and method 'onClick'");
    target.bgVideoPlayer = Utils.castView(view, R.id.bg_video_player, "field 'bgVideoPlayer'", ImageView.class);
    bgVideoPlayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", ScrollView.class);
    // No activity field here: the description names only the method, so a missing id reports that
    // onClick could not be bound.
    view = Utils.findRequiredView(source, R.id.speaker_tv, "method 'onClick'");
    speakerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so onClick must branch
        // on that view, for example on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "method 'onClick'");
    playBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy and early clear make a second unbind call throw at the null check.
    StoryWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.action_ll = null;
    target.preBtn = null;
    target.sectionTv = null;
    target.nextBtn = null;
    target.gv = null;
    target.tv = null;
    target.okBtn = null;
    target.jzVideoPlayerStandard = null;
    target.closeBtn = null;
    target.closeArrange = null;
    target.bgVideoPlayer = null;
    target.mainSv = null;

    // Runs after the fields are nulled, since these views are held here. Clearing each listener
    // releases the captured activity, and for the last two views this is the only place they are
    // released.
    preBtnClickView.setOnClickListener(null);
    preBtnClickView = null;
    closeBtnClickView.setOnClickListener(null);
    closeBtnClickView = null;
    bgVideoPlayerClickView.setOnClickListener(null);
    bgVideoPlayerClickView = null;
    speakerTvClickView.setOnClickListener(null);
    speakerTvClickView = null;
    playBtnClickView.setOnClickListener(null);
    playBtnClickView = null;
  }
}
