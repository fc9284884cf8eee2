/*
 * Connects BreakThroughAchievementActivity's view fields to its widgets and routes four of them to
 * the activity's onClick. Each field is looked up by id under the source root and cast to its
 * expected class; missing or mismatched views raise an error naming the field. The four clickable
 * views are also kept in private fields, so unbind can remove their listeners after nulling the
 * activity's fields. A second unbind throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class BreakThroughAchievementActivity_ViewBinding implements Unbinder {
  private BreakThroughAchievementActivity target;

  /**
   * Held only so unbind can detach the listener from this view; nextBtn, shareBtn, nextTv and
   * ivShare each have such a field.
   */
  private View nextBtnListenedView;

  private View shareBtnListenedView;

  private View nextTvListenedView;

  private View ivShareListenedView;

  public BreakThroughAchievementActivity_ViewBinding(BreakThroughAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it and call target.onClick.
   */
  public BreakThroughAchievementActivity_ViewBinding(final BreakThroughAchievementActivity target,
      View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped view
    // so a listener can be attached and the view stored for unbind.
    View view = Utils.findRequiredView(source, R.id.next_btn, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.next_btn, "field 'ivNext'", ImageView.class);
    nextBtnListenedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick. All four listeners
    // pass the view itself to the same onClick, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    shareBtnListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.share_iv_bg, "field 'ivShareBg'", ImageView.class);
    // shareLayout, tvLoadMore, tempLayout and tvGotoRead are assigned with no cast and no
    // listener.
    target.shareLayout = Utils.findRequiredView(source, R.id.break_through_share_layout, "field 'shareLayout'");
    target.shareNicknameTv = Utils.findRequiredViewAsType(source, R.id.share_nickname_tv, "field 'shareNicknameTv'", TextView.class);
    target.shareRankTv = Utils.findRequiredViewAsType(source, R.id.share_rank_tv, "field 'shareRankTv'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tempLayout = Utils.findRequiredView(source, R.id.temp_layout, "field 'tempLayout'");
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGotoRead = Utils.findRequiredView(source, R.id.tvGotoRead, "field 'tvGotoRead'");
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    BreakThroughAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails here, before the listener fields, which
    // are null by then, are touched.
    this.target = null;

    target.backBtn = null;
    target.nicknameTv = null;
    target.rankTv = null;
    target.gv = null;
    target.ivNext = null;
    target.shareBtn = null;
    target.ivShareBg = null;
    target.shareLayout = null;
    target.shareNicknameTv = null;
    target.shareRankTv = null;
    target.ivStart = null;
    target.ivLight = null;
    target.tvLoadMore = null;
    target.tempLayout = null;
    target.nextTv = null;
    target.ivShare = null;
    target.tvGotoRead = null;
    target.ivQrcode = null;

    // Listeners are removed after the activity fields are nulled. Setting a null listener drops
    // the reference each one holds to the activity.
    nextBtnListenedView.setOnClickListener(null);
    nextBtnListenedView = null;
    shareBtnListenedView.setOnClickListener(null);
    shareBtnListenedView = null;
    nextTvListenedView.setOnClickListener(null);
    nextTvListenedView = null;
    ivShareListenedView.setOnClickListener(null);
    ivShareListenedView = null;
  }
}
