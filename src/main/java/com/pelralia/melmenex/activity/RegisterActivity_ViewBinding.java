/*
 * Connects a RegisterActivity's view fields and click handling to views found in an inflated
 * hierarchy, and later takes that wiring apart. The constructor looks up each view by resource id
 * and checks it against the expected widget type. The quoted field description is used if a
 * required view is absent or has the wrong type. Five views get a debouncing click listener that
 * forwards to the single target.onClick: the birth text, the OK button, and the character, country
 * and city layouts. Those five are also kept in fields so that unbind can detach their listeners;
 * unbind works once per binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.pelralia.melmenex.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private RegisterActivity target;

  /**
   * Raw view references are kept for each clickable view because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View birthTvView;

  private View okBtnView;

  private View characterLayoutView;

  private View countryLayoutView;

  private View cityLayoutView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups and listener setup run in order. A lookup that fails stops the constructor, so
   * the fields assigned before it keep their values and no later listener is attached.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // The lookup and the cast are separate steps, so one View can be stored both in the typed
    // activity field and in birthTvView for listener removal.
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birthTv' and method 'onClick'");
    target.birthTv = Utils.castView(view, R.id.birth_tv, "field 'birthTv'", TextView.class);
    birthTvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick. All five
    // listeners pass the clicked view into the same onClick, so the activity must tell the sources
    // apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mumRdb = Utils.findRequiredViewAsType(source, R.id.mum_rdb, "field 'mumRdb'", RadioButton.class);
    target.dadRdb = Utils.findRequiredViewAsType(source, R.id.dad_rdb, "field 'dadRdb'", RadioButton.class);
    target.parentRg = Utils.findRequiredViewAsType(source, R.id.parent_rg, "field 'parentRg'", RadioGroup.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", QMUISpanTouchFixTextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // The OK button is wired the same way as the birth text: a typed field, a raw reference for
    // unbind, and a debounced forward to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.characterText = Utils.findRequiredViewAsType(source, R.id.character_text, "field 'characterText'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.country_text, "field 'countryText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    // The three layout rows follow the same pattern. Their text children are bound as plain fields
    // with no listener of their own.
    view = Utils.findRequiredView(source, R.id.character_layout, "field 'characterLayout' and method 'onClick'");
    target.characterLayout = Utils.castView(view, R.id.character_layout, "field 'characterLayout'", LinearLayout.class);
    characterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayout' and method 'onClick'");
    target.countryLayout = Utils.castView(view, R.id.country_layout, "field 'countryLayout'", LinearLayout.class);
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is bound without a listener, so nothing in unbind needs a raw reference to
    // it.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally first so that this.target can be cleared before the fields are
    // nulled.
    RegisterActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.nameEt = null;
    target.birthTv = null;
    target.mumRdb = null;
    target.dadRdb = null;
    target.parentRg = null;
    target.agreeCb = null;
    target.protocolTv = null;
    target.okBtn = null;
    target.cityTv = null;
    target.characterText = null;
    target.countryText = null;
    target.cityText = null;
    target.characterLayout = null;
    target.countryLayout = null;
    target.cityLayout = null;
    target.myListView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the detached activity.
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    characterLayoutView.setOnClickListener(null);
    characterLayoutView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
  }
}
