/*
 * Connects CourseBookActivity's view fields to the views of its layout, and later disconnects
 * them. The one-argument constructor searches the activity's whole window decor view. The
 * two-argument constructor looks up each id under the given root, checks that the view has the
 * expected type and stores it in the matching field. A missing or mistyped view makes the lookup
 * fail with the quoted field name in its message.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class CourseBookActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private CourseBookActivity target;

  @UiThread
  public CourseBookActivity_ViewBinding(CourseBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBookActivity_ViewBinding(CourseBookActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.zanNanLayout = Utils.findRequiredViewAsType(source, R.id.zan_nan_layout, "field 'zanNanLayout'", LinearLayout.class);
    target.maLiLayout = Utils.findRequiredViewAsType(source, R.id.ma_li_layout, "field 'maLiLayout'", LinearLayout.class);
    target.buBianLayout = Utils.findRequiredViewAsType(source, R.id.bu_bian_layout, "field 'buBianLayout'", LinearLayout.class);
    target.ziBianLayout = Utils.findRequiredViewAsType(source, R.id.zi_bian_layout, "field 'ziBianLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.zanNanText = Utils.findRequiredViewAsType(source, R.id.zan_nan_text, "field 'zanNanText'", TextView.class);
    target.maLiText = Utils.findRequiredViewAsType(source, R.id.ma_li_text, "field 'maLiText'", TextView.class);
    target.buBianText = Utils.findRequiredViewAsType(source, R.id.bu_bian_text, "field 'buBianText'", TextView.class);
    target.ziBianText = Utils.findRequiredViewAsType(source, R.id.zi_bian_text, "field 'ziBianText'", TextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseBookActivity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds its views
    // after unbinding.
    target.topbar = null;
    target.zanNanLayout = null;
    target.maLiLayout = null;
    target.buBianLayout = null;
    target.ziBianLayout = null;
    target.titleText = null;
    target.zanNanText = null;
    target.maLiText = null;
    target.buBianText = null;
    target.ziBianText = null;
    target.selectText = null;
  }
}
