/*
 * Finds the album level screen's widgets by resource id in one root view and stores each one in
 * the activity's fields. It also sends clicks on the four speaker icons to the activity's single
 * onClick. The constructor does every lookup in one pass, so each listed id must exist in the
 * layout with the expected widget class, or construction throws before the screen can use any
 * field. unbind reverses the binding: it clears every field, detaches the four click listeners,
 * and may run only once per instance.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * Holds the bound activity and the four speaker views whose listeners unbind must remove. A null
 * target marks the binding as already cleared.
 */
public class AlbumLevelActivity_ViewBinding implements Unbinder {
  private AlbumLevelActivity target;

  /**
   * Kept apart from target.speaker1Iv because unbind nulls the activity fields first and still
   * needs this reference afterwards to detach the listener.
   */
  private View speaker1IvView;

  private View speaker2IvView;

  private View speaker3IvView;

  private View speaker4IvView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view;
   * otherwise none of the ids are found and the first lookup throws.
   */
  public AlbumLevelActivity_ViewBinding(AlbumLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id below. The string passed with each lookup
   * only labels the exception thrown when that id is absent or the view found is not of the
   * requested class.
   */
  public AlbumLevelActivity_ViewBinding(final AlbumLevelActivity target, View source) {
    this.target = target;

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
    // A speaker view needs both a field and a listener. So the untyped lookup comes first, then
    // the same view is cast into the field and also saved in speaker1IvView for unbind.
    View view = Utils.findRequiredView(source, R.id.speaker1_iv, "field 'speaker1Iv' and method 'onClick'");
    target.speaker1Iv = Utils.castView(view, R.id.speaker1_iv, "field 'speaker1Iv'", ImageView.class);
    speaker1IvView = view;
    // The debouncing listener ignores any debounced click, on this or any other such view, until a
    // runnable posted after the first click has run on the main thread. It then forwards the
    // clicked view to the activity's shared onClick, which must tell the four speakers apart by
    // view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start1Iv = Utils.findRequiredViewAsType(source, R.id.start1_iv, "field 'start1Iv'", ImageView.class);
    target.read1 = Utils.findRequiredViewAsType(source, R.id.read1, "field 'read1'", RelativeLayout.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", ImageView.class);
    target.read2Iv = Utils.findRequiredViewAsType(source, R.id.read2_iv, "field 'read2Iv'", ImageView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip2_tv, "field 'tip2Tv'", TextView.class);
    target.txt2Tv = Utils.findRequiredViewAsType(source, R.id.txt2_tv, "field 'txt2Tv'", TextView.class);
    // Reusing the local view variable is harmless because the previous speaker is already saved in
    // speaker1IvView.
    view = Utils.findRequiredView(source, R.id.speaker2_iv, "field 'speaker2Iv' and method 'onClick'");
    target.speaker2Iv = Utils.castView(view, R.id.speaker2_iv, "field 'speaker2Iv'", ImageView.class);
    speaker2IvView = view;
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
    speaker3IvView = view;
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
    speaker4IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start4Iv = Utils.findRequiredViewAsType(source, R.id.start4_iv, "field 'start4Iv'", ImageView.class);
    target.read4 = Utils.findRequiredViewAsType(source, R.id.read4, "field 'read4'", RelativeLayout.class);
    // The report, poem and remaining layout widgets become fields only; no listener is attached to
    // them.
    target.readReportLayout = Utils.findRequiredViewAsType(source, R.id.read_report_layout, "field 'readReportLayout'", LinearLayout.class);
    target.readReportImage = Utils.findRequiredViewAsType(source, R.id.read_report_image, "field 'readReportImage'", ImageView.class);
    target.readReportText = Utils.findRequiredViewAsType(source, R.id.read_report_text, "field 'readReportText'", TextView.class);
    target.poemLayout = Utils.findRequiredViewAsType(source, R.id.poem_layout, "field 'poemLayout'", LinearLayout.class);
    target.classicsImage = Utils.findRequiredViewAsType(source, R.id.classics_image, "field 'classicsImage'", ImageView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.zuoImage = Utils.findRequiredViewAsType(source, R.id.zuo_image, "field 'zuoImage'", ImageView.class);
  }

  /**
   * Order matters here. target is nulled first, so a second call throws IllegalStateException
   * instead of clearing twice. The activity fields are then released, and the listeners come off
   * last through the saved speaker views.
   */
  @Override
  public void unbind() {
    AlbumLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.classicsImage = null;
    target.firstLayout = null;
    target.zuoImage = null;

    // Removing the listener drops the anonymous class, which references the activity, so the
    // speaker view no longer keeps the activity reachable.
    speaker1IvView.setOnClickListener(null);
    speaker1IvView = null;
    speaker2IvView.setOnClickListener(null);
    speaker2IvView = null;
    speaker3IvView.setOnClickListener(null);
    speaker3IvView = null;
    speaker4IvView.setOnClickListener(null);
    speaker4IvView = null;
  }
}
