/*
 * Binds QuestionActivity's view fields to views looked up by id in a layout tree, and routes
 * clicks on the listen, record and next buttons to the activity's single onClick. The constructor
 * finds each required view, casts it to the field's type and stores it on the activity. unbind
 * nulls every one of those fields and detaches the three click listeners. It may run only once,
 * because a second call finds target already cleared and throws. The three button views are also
 * kept in this object so unbind can still reach them after the activity's fields are nulled.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

import jaygoo.widget.wlv.WaveLineView;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the bindings as already cleared.
   */
  private QuestionActivity target;

  /**
   * Kept separately from target.btnListen because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View btnListenView;

  private View btnRecordView;

  private View btnNextView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable buttons: the view is found once, cast into the
    // activity field, saved here, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that exception message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'skipBtn'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.firstAnswerLayout = Utils.findRequiredViewAsType(source, R.id.first_answer_layout, "field 'firstAnswerLayout'", LinearLayout.class);
    target.secondAnswerLayout = Utils.findRequiredViewAsType(source, R.id.second_answer_layout, "field 'secondAnswerLayout'", LinearLayout.class);
    target.thirdAnswerLayout = Utils.findRequiredViewAsType(source, R.id.third_answer_layout, "field 'thirdAnswerLayout'", LinearLayout.class);
    target.fourthAnswerLayout = Utils.findRequiredViewAsType(source, R.id.fourth_answer_layout, "field 'fourthAnswerLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.firstAnswerText = Utils.findRequiredViewAsType(source, R.id.first_answer_text, "field 'firstAnswerText'", TextView.class);
    target.secondAnswerText = Utils.findRequiredViewAsType(source, R.id.second_answer_text, "field 'secondAnswerText'", TextView.class);
    target.thirdAnswerText = Utils.findRequiredViewAsType(source, R.id.third_answer_text, "field 'thirdAnswerText'", TextView.class);
    target.fourthAnswerText = Utils.findRequiredViewAsType(source, R.id.fourth_answer_text, "field 'fourthAnswerText'", TextView.class);
    target.titleHornImage = Utils.findRequiredViewAsType(source, R.id.title_horn_image, "field 'titleHornImage'", ImageView.class);
    target.firstHornImage = Utils.findRequiredViewAsType(source, R.id.first_horn_image, "field 'firstHornImage'", ImageView.class);
    target.secondHornImage = Utils.findRequiredViewAsType(source, R.id.second_horn_image, "field 'secondHornImage'", ImageView.class);
    target.thirdHornImage = Utils.findRequiredViewAsType(source, R.id.third_horn_image, "field 'thirdHornImage'", ImageView.class);
    target.fourthHornImage = Utils.findRequiredViewAsType(source, R.id.fourth_horn_image, "field 'fourthHornImage'", ImageView.class);
    target.firstPotionText = Utils.findRequiredViewAsType(source, R.id.first_potion_text, "field 'firstPotionText'", TextView.class);
    target.secondPotionText = Utils.findRequiredViewAsType(source, R.id.second_potion_text, "field 'secondPotionText'", TextView.class);
    target.thirdPotionText = Utils.findRequiredViewAsType(source, R.id.third_potion_text, "field 'thirdPotionText'", TextView.class);
    target.fourthPotionText = Utils.findRequiredViewAsType(source, R.id.fourth_potion_text, "field 'fourthPotionText'", TextView.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.gif_image, "field 'gifImage'", ImageView.class);
    target.questionRecordLayout = Utils.findRequiredViewAsType(source, R.id.question_record_layout, "field 'questionRecordLayout'", LinearLayout.class);
    // Fetched untyped first so the same reference can be cast for the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_listen, "field 'btnListen' and method 'onClick'");
    target.btnListen = Utils.castView(view, R.id.btn_listen, "field 'btnListen'", ImageView.class);
    btnListenView = view;
    // The debouncing listener suppresses rapid repeated clicks. All three buttons call the same
    // onClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wave view's type comes from a separate widget library, so the layout has to declare that
    // exact class under this id.
    target.viewWave = Utils.findRequiredViewAsType(source, R.id.viewWave, "field 'viewWave'", WaveLineView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.gifLeadLayout = Utils.findRequiredViewAsType(source, R.id.gif_lead_layout, "field 'gifLeadLayout'", LinearLayout.class);
    target.gifLeadImage = Utils.findRequiredViewAsType(source, R.id.gif_lead_image, "field 'gifLeadImage'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Guards against a double unbind, which would otherwise try to detach listeners from views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails fast at the check above.
    this.target = null;

    target.backBtn = null;
    target.skipBtn = null;
    target.titleLayout = null;
    target.firstAnswerLayout = null;
    target.secondAnswerLayout = null;
    target.thirdAnswerLayout = null;
    target.fourthAnswerLayout = null;
    target.titleText = null;
    target.firstAnswerText = null;
    target.secondAnswerText = null;
    target.thirdAnswerText = null;
    target.fourthAnswerText = null;
    target.titleHornImage = null;
    target.firstHornImage = null;
    target.secondHornImage = null;
    target.thirdHornImage = null;
    target.fourthHornImage = null;
    target.firstPotionText = null;
    target.secondPotionText = null;
    target.thirdPotionText = null;
    target.fourthPotionText = null;
    target.gifImage = null;
    target.questionRecordLayout = null;
    target.btnListen = null;
    target.btnRecord = null;
    target.btnNext = null;
    target.viewWave = null;
    target.tvSeconds = null;
    target.gifLeadLayout = null;
    target.gifLeadImage = null;
    target.topBg = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    btnListenView.setOnClickListener(null);
    btnListenView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
