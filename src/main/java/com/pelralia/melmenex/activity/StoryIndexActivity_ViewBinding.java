/*
 * Connects StoryIndexActivity to its layout and wires its four speaker views to the activity's
 * onClick through debounced listeners. The constructor finds each view by id and stores it in an
 * activity field. Indices 1 to 4 repeat one pattern: status, read image, tip text, body text,
 * speaker, start image and a RelativeLayout container. The speaker views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's fields are
 * nulled. A second unbind call throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class StoryIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings are already cleared.
   */
  private StoryIndexActivity target;

  /**
   * Kept apart from target.speaker1Iv because unbind nulls the activity's field before it removes
   * this view's listener. The other three speaker fields play the same role for their indices.
   */
  private View speaker1ClickView;

  private View speaker2ClickView;

  private View speaker3ClickView;

  private View speaker4ClickView;

  /**
   * Searches the whole window through the decor view, so setContentView must already have run or
   * the required lookups throw.
   */
  public StoryIndexActivity_ViewBinding(StoryIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. Each speaker tap therefore
   * calls back into this activity until unbind removes the listener.
   */
  public StoryIndexActivity_ViewBinding(final StoryIndexActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so one lookup
    // serves both.
    View view;
    target.storyIndexLayout = Utils.findRequiredViewAsType(source, R.id.story_index_layout, "field 'storyIndexLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'likeBtn'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", CardView.class);
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", ImageView.class);
    target.read1Iv = Utils.findRequiredViewAsType(source, R.id.read1_iv, "field 'read1Iv'", ImageView.class);
    target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip1_tv, "field 'tip1Tv'", TextView.class);
    target.txt1Tv = Utils.findRequiredViewAsType(source, R.id.txt1_tv, "field 'txt1Tv'", TextView.class);
    // The view is fetched untyped first so the same instance can take the listener. castView then
    // checks that it is an ImageView and throws if the layout uses another type. Because the
    // description names both the field and onClick, a missing id reports both in the error.
    view = Utils.findRequiredView(source, R.id.speaker1_iv, "field 'speaker1Iv' and method 'onClick'");
    target.speaker1Iv = Utils.castView(view, R.id.speaker1_iv, "field 'speaker1Iv'", ImageView.class);
    speaker1ClickView = view;
    // ButterKnife's debounced listener runs doClick, then ignores further debounced clicks until a
    // re-enable step posted to the main thread has run. A quick second tap on any debounced view,
    // not only this one, is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick must tell the four speakers
        // apart by the view itself, for example by its id R.id.speaker1_iv.
        target.onClick(p0);
      }
    });
    target.start1Iv = Utils.findRequiredViewAsType(source, R.id.start1_iv, "field 'start1Iv'", ImageView.class);
    target.read1 = Utils.findRequiredViewAsType(source, R.id.read1, "field 'read1'", RelativeLayout.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", ImageView.class);
    target.read2Iv = Utils.findRequiredViewAsType(source, R.id.read2_iv, "field 'read2Iv'", ImageView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip2_tv, "field 'tip2Tv'", TextView.class);
    target.txt2Tv = Utils.findRequiredViewAsType(source, R.id.txt2_tv, "field 'txt2Tv'", TextView.class);
    // Same lookup, cast and listener wiring as speaker 1; only the id and the receiving field
    // differ. The same holds for speakers 3 and 4 below.
    view = Utils.findRequiredView(source, R.id.speaker2_iv, "field 'speaker2Iv' and method 'onClick'");
    target.speaker2Iv = Utils.castView(view, R.id.speaker2_iv, "field 'speaker2Iv'", ImageView.class);
    speaker2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start2Iv = Utils.findRequiredViewAsType(source, R.id.start2_iv, "field 'start2Iv'", ImageView.class);
    target.read2 = Utils.findRequiredViewAsType(source, R.id.read2, "field 'read2'", RelativeLayout.class);
    target.status3 = Utils.findRequiredViewAsType(source, R.id.status3, "field 'status3'", ImageView.class);
    target.read3Iv = Utils.findRequiredViewAsType(source, R.id.read3_iv, "field 'read3Iv'", ImageView.class);
    target.tip3Tv = Utils.findRequiredViewAsType(source, R.id.tip3_tv, "field 'tip3Tv'", TextView.class);
    target.txt3Tv = Utils.findRequiredViewAsType(source, R.id.txt3_tv, "field 'txt3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speaker3_iv, "field 'speaker3Iv' and method 'onClick'");
    target.speaker3Iv = Utils.castView(view, R.id.speaker3_iv, "field 'speaker3Iv'", ImageView.class);
    speaker3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start3Iv = Utils.findRequiredViewAsType(source, R.id.start3_iv, "field 'start3Iv'", ImageView.class);
    target.read3 = Utils.findRequiredViewAsType(source, R.id.read3, "field 'read3'", RelativeLayout.class);
    target.status4 = Utils.findRequiredViewAsType(source, R.id.status4, "field 'status4'", ImageView.class);
    target.read4Iv = Utils.findRequiredViewAsType(source, R.id.read4_iv, "field 'read4Iv'", ImageView.class);
    target.tip4Tv = Utils.findRequiredViewAsType(source, R.id.tip4_tv, "field 'tip4Tv'", TextView.class);
    target.txt4Tv = Utils.findRequiredViewAsType(source, R.id.txt4_tv, "field 'txt4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speaker4_iv, "field 'speaker4Iv' and method 'onClick'");
    target.speaker4Iv = Utils.castView(view, R.id.speaker4_iv, "field 'speaker4Iv'", ImageView.class);
    speaker4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start4Iv = Utils.findRequiredViewAsType(source, R.id.start4_iv, "field 'start4Iv'", ImageView.class);
    target.read4 = Utils.findRequiredViewAsType(source, R.id.read4, "field 'read4'", RelativeLayout.class);
    // The remaining views get no listeners, so they appear in unbind only where the fields are
    // nulled.
    target.readReportLayout = Utils.findRequiredViewAsType(source, R.id.read_report_layout, "field 'readReportLayout'", LinearLayout.class);
    target.readReportImage = Utils.findRequiredViewAsType(source, R.id.read_report_image, "field 'readReportImage'", ImageView.class);
    target.readReportText = Utils.findRequiredViewAsType(source, R.id.read_report_text, "field 'readReportText'", TextView.class);
    target.poemLayout = Utils.findRequiredViewAsType(source, R.id.poem_layout, "field 'poemLayout'", LinearLayout.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.zuoImage = Utils.findRequiredViewAsType(source, R.id.zuo_image, "field 'zuoImage'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.storyIndexBg = Utils.findRequiredViewAsType(source, R.id.story_index_bg, "field 'storyIndexBg'", RelativeLayout.class);
    // llReadRecord and lineRead3Bottom are stored as plain View, so no type check is applied to
    // them.
    target.llReadRecord = Utils.findRequiredView(source, R.id.ll_read_record, "field 'llReadRecord'");
    target.lineRead3Bottom = Utils.findRequiredView(source, R.id.line_read3_bottom, "field 'lineRead3Bottom'");
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind call fail at the null check above.
    StoryIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, including the speaker fields. The listeners
    // on those views still exist at this point.
    target.storyIndexLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backBtn = null;
    target.likeBtn = null;
    target.scrollView = null;
    target.iv = null;
    target.tv = null;
    target.ivCard = null;
    target.status1 = null;
    target.read1Iv = null;
    target.tip1Tv = null;
    target.txt1Tv = null;
    target.speaker1Iv = null;
    target.start1Iv = null;
    target.read1 = null;
    target.status2 = null;
    target.read2Iv = null;
    target.tip2Tv = null;
    target.txt2Tv = null;
    target.speaker2Iv = null;
    target.start2Iv = null;
    target.read2 = null;
    target.status3 = null;
    target.read3Iv = null;
    target.tip3Tv = null;
    target.txt3Tv = null;
    target.speaker3Iv = null;
    target.start3Iv = null;
    target.read3 = null;
    target.status4 = null;
    target.read4Iv = null;
    target.tip4Tv = null;
    target.txt4Tv = null;
    target.speaker4Iv = null;
    target.start4Iv = null;
    target.read4 = null;
    target.readReportLayout = null;
    target.readReportImage = null;
    target.readReportText = null;
    target.poemLayout = null;
    target.firstLayout = null;
    target.zuoImage = null;
    target.contentLayout = null;
    target.storyIndexBg = null;
    target.llReadRecord = null;
    target.lineRead3Bottom = null;

    // Works after the fields are nulled because the click views are still held here. Removing each
    // anonymous listener also drops its captured reference to the activity.
    speaker1ClickView.setOnClickListener(null);
    speaker1ClickView = null;
    speaker2ClickView.setOnClickListener(null);
    speaker2ClickView = null;
    speaker3ClickView.setOnClickListener(null);
    speaker3ClickView = null;
    speaker4ClickView.setOnClickListener(null);
    speaker4ClickView = null;
  }
}
