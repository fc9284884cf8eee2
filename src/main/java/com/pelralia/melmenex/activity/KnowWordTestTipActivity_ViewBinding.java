/*
 * Wires KnowWordTestTipActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity's field, and for the ok and
 * cancel buttons also installs a debouncing listener that forwards the clicked view to
 * target.onClick. unbind clears every field and listener and throws if it is called again.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.stepview.StepView;
import com.pelralia.melmenex.view.GuideVideoJzvdStd;

public class KnowWordTestTipActivity_ViewBinding implements Unbinder {
  private KnowWordTestTipActivity target;

  /**
   * Button views are held here so their listeners can be removed after the activity's fields are
   * nulled.
   */
  private View viewOkBtn;

  private View viewBtnCancel;

  public KnowWordTestTipActivity_ViewBinding(KnowWordTestTipActivity target) {
    // Lookups start from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public KnowWordTestTipActivity_ViewBinding(final KnowWordTestTipActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons forward to the same target method, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", ImageView.class);
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the id is absent or the view is not of the requested player type.
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.knowword_jz_player, "field 'jzPlayer'", GuideVideoJzvdStd.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    // Looked up without a type check, unlike the other fields.
    target.llRemind = Utils.findRequiredView(source, R.id.ll_remind, "field 'llRemind'");
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remindTime, "field 'tvRemindTime'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowWordTestTipActivity target = this.target;
    // The null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okBtn = null;
    target.btnCancel = null;
    target.jzPlayer = null;
    target.stepView = null;
    target.llRemind = null;
    target.tvRemindTime = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer refer to
    // the activity.
    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
