/*
 * Wires the words-report activity's views to its fields and routes clicks on six of them to the
 * activity's single onClick handler. The constructor looks each view up under the given root and
 * casts it to the field's type. For the clickable views it also keeps the view in a field of this
 * class, so unbind can later detach the listener. unbind runs once after binding: it nulls every
 * field on the activity, then clears the six listeners and the views held for them.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class WordsReportIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private WordsReportIndexActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * five View fields below.
   */
  private View readBtnView;

  private View shareBtnView;

  private View testReadBtnView;

  private View tvShareView;

  private View inviteBtnView;

  private View retestTvView;

  public WordsReportIndexActivity_ViewBinding(WordsReportIndexActivity target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public WordsReportIndexActivity_ViewBinding(final WordsReportIndexActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested type, so layout ids and field types must stay in step.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast separately, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.read_btn, "field 'readBtn' and method 'onClick'");
    target.readBtn = Utils.castView(view, R.id.read_btn, "field 'readBtn'", Button.class);
    readBtnView = view;
    // ButterKnife's debouncing listener drops clicks that land before its re-enable step has run
    // on the main thread, so a rapid double tap reaches onClick once; all six listeners share that
    // one handler and pass the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testRead_btn, "field 'testReadBtn' and method 'onClick'");
    target.testReadBtn = Utils.castView(view, R.id.testRead_btn, "field 'testReadBtn'", Button.class);
    testReadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvInvite is bound as a field only and gets no listener.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invent_btn, "field 'inviteBtn' and method 'onClick'");
    target.inviteBtn = Utils.castView(view, R.id.invent_btn, "field 'inviteBtn'", ImageView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tempLayout = Utils.findRequiredViewAsType(source, R.id.temp_layout, "field 'tempLayout'", LinearLayout.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    target.newImageTopBg = Utils.findRequiredViewAsType(source, R.id.new_image_top_bg, "field 'newImageTopBg'", ImageView.class);
    target.nickLayout = Utils.findRequiredViewAsType(source, R.id.nick_layout, "field 'nickLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retest_tv, "field 'retestTv' and method 'onClick'");
    target.retestTv = Utils.castView(view, R.id.retest_tv, "field 'retestTv'", LinearLayout.class);
    retestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shareLayout, tvLoadMore and layoutLoadAnimation are bound as plain View, with no cast to a
    // narrower type.
    target.shareLayout = Utils.findRequiredView(source, R.id.know_words_share_layout, "field 'shareLayout'");
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.share_iv_bg, "field 'ivShareBg'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.shareNicknameTv = Utils.findRequiredViewAsType(source, R.id.share_nickname_tv, "field 'shareNicknameTv'", TextView.class);
    target.shareRankTv = Utils.findRequiredViewAsType(source, R.id.share_rank_tv, "field 'shareRankTv'", TextView.class);
    target.tvLoadMore = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.ivLoadAnimation = Utils.findRequiredViewAsType(source, R.id.ivLoadAnimation, "field 'ivLoadAnimation'", ImageView.class);
    target.layoutLoadAnimation = Utils.findRequiredView(source, R.id.layout_load_animation, "field 'layoutLoadAnimation'");
  }

  @Override
  public void unbind() {
    WordsReportIndexActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backBtn = null;
    target.readBtn = null;
    target.shareBtn = null;
    target.testReadBtn = null;
    target.tvShare = null;
    target.tvInvite = null;
    target.inviteBtn = null;
    target.tempLayout = null;
    target.nicknameTv = null;
    target.rankTv = null;
    target.gv = null;
    target.newImageTopBg = null;
    target.nickLayout = null;
    target.retestTv = null;
    target.shareLayout = null;
    target.ivShareBg = null;
    target.ivQrCode = null;
    target.shareNicknameTv = null;
    target.shareRankTv = null;
    target.tvLoadMore = null;
    target.ivLoadAnimation = null;
    target.layoutLoadAnimation = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and nulling the
    // held view lets it be released.
    readBtnView.setOnClickListener(null);
    readBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    testReadBtnView.setOnClickListener(null);
    testReadBtnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    retestTvView.setOnClickListener(null);
    retestTvView = null;
  }
}
