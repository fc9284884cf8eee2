/*
 * Fills fifty RecordActivity view fields from a root view and attaches a debounced click listener
 * to fifteen views, each of which calls the same onClick(View) with the tapped view. Twelve of
 * those clickable views are also activity fields. The share, share_other and same views are not,
 * so they are referenced only from this binding. unbind() undoes the constructor once: it nulls
 * the fifty fields, then removes the fifteen listeners through the views kept here.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;
import jaygoo.widget.wlv.WaveLineView;

/**
 * Binds RecordActivity's view fields and click handlers by their layout ids; unbind() undoes this
 * once.
 */
public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity to fill; null once unbind() has run, which is how a repeat call is detected.
   */
  private RecordActivity target;

  /**
   * The View fields below mirror the clickable views, so unbind() can still reach them after the
   * activity's own fields are nulled.
   */
  private View btnLikeView;

  private View ivLikeView;

  private View btnAgainView;

  private View btnSaveView;

  private View ivAudioView;

  private View btnRecordView;

  private View btnLastView;

  private View btnNextView;

  private View btnLastPreviewView;

  private View btnNextPreviewView;

  private View btnLastPlayView;

  private View btnNextPlayView;

  /**
   * Three listener-only views: their ids have no activity field, so these references are the only
   * handle for detaching them.
   */
  private View viewBtnShare;

  private View viewBtnShareOther;

  private View viewBtnSame;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view, so the content layout must already contain every id below.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    // Set before the lookups; if one of them throws partway through, the fields and listeners
    // bound before it stay in place.
    this.target = target;

    // Throws IllegalStateException naming 'placeholderText' if placeholder_text is absent or not a
    // TextView; every typed lookup below follows the same rule.
    target.placeholderText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'placeholderText'", TextView.class);
    target.noticeContentText = Utils.findRequiredViewAsType(source, R.id.notice_content_text, "field 'noticeContentText'", TextView.class);
    target.noticeNewText = Utils.findRequiredViewAsType(source, R.id.notice_new_text, "field 'noticeNewText'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'ivIntro'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.leftNumTv = Utils.findRequiredViewAsType(source, R.id.left_num_tv, "field 'leftNumTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.right_num_tv, "field 'rightNumTv'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The id and field names differ here: progress_iv is stored in progressIVLayout and must be a
    // LinearLayout.
    target.progressIVLayout = Utils.findRequiredViewAsType(source, R.id.progress_iv, "field 'progressIVLayout'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", RelativeLayout.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rv_like is a RecyclerView bound as a plain field; btn_like and iv_like, right after it, are
    // each both a field and a click source.
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    // Reused for each clickable view; its value is copied into a dedicated field before the next
    // lookup overwrites it.
    View view;
    // Looked up without a type first because the same view becomes both the btnLike field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onClick'");
    // castView checks the class only after the view is found, so a wrong type in the layout fails
    // here rather than at the lookup.
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", TextView.class);
    btnLikeView = view;
    // Debounced: after a click on any debounced view, further clicks are ignored until the main
    // thread runs the posted re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity gets the tapped view itself, so one onClick(View) must tell all fifteen
        // sources apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    // btn_like is a TextView and iv_like an ImageView, yet both go to the same handler.
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both action bars are ConstraintLayouts, while llActionRecord further down is a LinearLayout;
    // changing either root type in the layout breaks the cast.
    target.llActionPreview = Utils.findRequiredViewAsType(source, R.id.ll_action_preview, "field 'llActionPreview'", ConstraintLayout.class);
    target.llActionPlay = Utils.findRequiredViewAsType(source, R.id.ll_action_play, "field 'llActionPlay'", ConstraintLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.gvWord = Utils.findRequiredViewAsType(source, R.id.gv_word, "field 'gvWord'", NoScrollGridView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    // clSound is found without a class check, so any view type under that id is accepted.
    target.clSound = Utils.findRequiredView(source, R.id.clSound, "field 'clSound'");
    // btn_again and btn_save must both be Buttons; a plain TextView under either id would throw at
    // castView.
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onClick'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_card is checked as an ImageView and iv_cardView as a CardView, so the two ids cannot be
    // swapped in the layout.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivCardView = Utils.findRequiredViewAsType(source, R.id.iv_cardView, "field 'ivCardView'", CardView.class);
    // Only iv_audio is clickable; iv_audio_0 below is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_audio_0 and iv_qrcode are display-only here; neither gets a listener.
    target.ivAudio_0 = Utils.findRequiredViewAsType(source, R.id.iv_audio_0, "field 'ivAudio_0'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llActionRecord = Utils.findRequiredViewAsType(source, R.id.ll_action_record, "field 'llActionRecord'", LinearLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // btn_record is an ImageView, not a Button, and castView enforces that.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id must hold the imported WaveLineView or a subclass of it, since the cast accepts
    // subclasses.
    target.viewWave = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'viewWave'", WaveLineView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.rvUsername = Utils.findRequiredViewAsType(source, R.id.rvUsername, "field 'rvUsername'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    // btn_last and btn_next are Buttons, the preview pair below are TextViews and the play pair
    // ImageViews; each cast checks its own class.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onClick'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last_preview, "field 'btnLastPreview' and method 'onClick'");
    target.btnLastPreview = Utils.castView(view, R.id.btn_last_preview, "field 'btnLastPreview'", TextView.class);
    btnLastPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_preview, "field 'btnNextPreview' and method 'onClick'");
    target.btnNextPreview = Utils.castView(view, R.id.btn_next_preview, "field 'btnNextPreview'", TextView.class);
    btnNextPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last_play, "field 'btnLastPlay' and method 'onClick'");
    target.btnLastPlay = Utils.castView(view, R.id.btn_last_play, "field 'btnLastPlay'", ImageView.class);
    btnLastPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_play, "field 'btnNextPlay' and method 'onClick'");
    target.btnNextPlay = Utils.castView(view, R.id.btn_next_play, "field 'btnNextPlay'", ImageView.class);
    btnNextPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field for btn_share: the view is only a click source, so its reference lives in
    // viewBtnShare alone.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_other, "method 'onClick'");
    viewBtnShareOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener set; a failure in any earlier lookup means this one is never attached.
    view = Utils.findRequiredView(source, R.id.btn_same, "method 'onClick'");
    viewBtnSame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind() lands here with target already null and throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, since this.target is already gone.
    target.placeholderText = null;
    target.noticeContentText = null;
    target.noticeNewText = null;
    target.clCard = null;
    target.ivIntro = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.leftNumTv = null;
    target.rightNumTv = null;
    target.tvTip = null;
    target.progressIVLayout = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.waveLayout = null;
    target.firstLayout = null;
    target.secondLayout = null;
    target.tvInfo = null;
    target.itemLayout = null;
    target.tvTime = null;
    target.rvLike = null;
    target.btnLike = null;
    target.ivLike = null;
    target.llActionPreview = null;
    target.llActionPlay = null;
    target.tvIntro = null;
    target.gvWord = null;
    target.llTip = null;
    target.tvLog = null;
    // clSound is cleared like the typed fields even though it was bound without a class check.
    target.clSound = null;
    target.btnAgain = null;
    target.btnSave = null;
    target.ivCard = null;
    target.ivCardView = null;
    target.ivAudio = null;
    target.ivAudio_0 = null;
    target.ivQrcode = null;
    target.llActionRecord = null;
    target.tvPage = null;
    target.btnRecord = null;
    target.viewWave = null;
    target.tvSeconds = null;
    target.rvUsername = null;
    target.rvTitle = null;
    target.backBtn = null;
    target.btnLast = null;
    target.btnNext = null;
    target.btnLastPreview = null;
    target.btnNextPreview = null;
    target.btnLastPlay = null;
    target.btnNextPlay = null;

    // Each listener holds target through its anonymous class, so removing it lets the activity be
    // released; the field is nulled afterwards.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLastPreviewView.setOnClickListener(null);
    btnLastPreviewView = null;
    btnNextPreviewView.setOnClickListener(null);
    btnNextPreviewView = null;
    btnLastPlayView.setOnClickListener(null);
    btnLastPlayView = null;
    btnNextPlayView.setOnClickListener(null);
    btnNextPlayView = null;
    // The three listener-only views are detached last; since the activity never held them, this is
    // their only cleanup.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnShareOther.setOnClickListener(null);
    viewBtnShareOther = null;
    viewBtnSame.setOnClickListener(null);
    viewBtnSame = null;
  }
}
