/*
 * Connects the view fields of ChineseActivity to views found by id in a layout, and clears those
 * fields again later. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor assigns every field, and each lookup throws if its id is missing or the
 * view has the wrong type. The quoted field name appears in that error message. unbind nulls every
 * field and may run once per binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RefreshListView;

public class ChineseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ChineseActivity target;

  public ChineseActivity_ViewBinding(ChineseActivity target) {
    // The decor view is the window's root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseActivity_ViewBinding(ChineseActivity target, View source) {
    this.target = target;

    // The views are assigned in declaration order, so a missing id stops the constructor there and
    // leaves the later fields unset.
    target.chineseLayout = Utils.findRequiredViewAsType(source, R.id.chinese_layout, "field 'chineseLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.buBtn = Utils.findRequiredViewAsType(source, R.id.bu_Btn, "field 'buBtn'", TextView.class);
    target.buText = Utils.findRequiredViewAsType(source, R.id.bu_Text, "field 'buText'", TextView.class);
    target.hanBtn = Utils.findRequiredViewAsType(source, R.id.han_Btn, "field 'hanBtn'", TextView.class);
    target.hanText = Utils.findRequiredViewAsType(source, R.id.han_Text, "field 'hanText'", TextView.class);
    target.duoBtn = Utils.findRequiredViewAsType(source, R.id.duo_Btn, "field 'duoBtn'", TextView.class);
    target.duoText = Utils.findRequiredViewAsType(source, R.id.duo_Text, "field 'duoText'", TextView.class);
    target.yuBtn = Utils.findRequiredViewAsType(source, R.id.yu_Btn, "field 'yuBtn'", TextView.class);
    target.yuText = Utils.findRequiredViewAsType(source, R.id.yu_Text, "field 'yuText'", TextView.class);
    target.shiPinConList = Utils.findRequiredViewAsType(source, R.id.shiPinContent, "field 'shiPinConList'", RefreshListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChineseActivity target = this.target;
    // A second unbind call lands here and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the check above catches any repeated
    // call.
    this.target = null;

    target.chineseLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.buBtn = null;
    target.buText = null;
    target.hanBtn = null;
    target.hanText = null;
    target.duoBtn = null;
    target.duoText = null;
    target.yuBtn = null;
    target.yuText = null;
    target.shiPinConList = null;
    target.pullToRefreshLayout = null;
  }
}
