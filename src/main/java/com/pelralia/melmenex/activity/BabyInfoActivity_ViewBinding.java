/*
 * Connects a BabyInfoActivity to the views of its layout. The constructor looks up each required
 * view by resource id and stores it in the matching activity field. For six of those views it also
 * keeps the view here and attaches a debouncing click listener that forwards to the activity's
 * onClick. unbind reverses this by nulling the activity's fields and then detaching and dropping
 * those six listeners. It may run only once, since a second call throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker that the bindings were already
   * cleared.
   */
  private BabyInfoActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View birthTvView;

  private View provinceTvView;

  private View nickTvView;

  private View sexTvView;

  private View cityTvView;

  private View rlHeadView;

  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has a different type.
    target.babyInfoLayout = Utils.findRequiredViewAsType(source, R.id.baby_info_layout, "field 'babyInfoLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // Reused for each clickable view: the view is looked up once, cast into the field, remembered
    // for unbind, and given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birthTv' and method 'onClick'");
    target.birthTv = Utils.castView(view, R.id.birth_tv, "field 'birthTv'", TextView.class);
    birthTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.girlRdb = Utils.findRequiredViewAsType(source, R.id.girl_rdb, "field 'girlRdb'", RadioButton.class);
    target.boyRdb = Utils.findRequiredViewAsType(source, R.id.boy_rdb, "field 'boyRdb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_tv, "field 'nickTv' and method 'onClick'");
    target.nickTv = Utils.castView(view, R.id.nick_tv, "field 'nickTv'", TextView.class);
    nickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sexTv' and method 'onClick'");
    target.sexTv = Utils.castView(view, R.id.sex_tv, "field 'sexTv'", TextView.class);
    sexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onClick'");
    target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
    provinceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivHead is bound before rlHead, but the click listener is on rlHead, not on the image itself.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", LinearLayout.class);
    target.babyBg = Utils.findRequiredViewAsType(source, R.id.baby_bg, "field 'babyBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second unbind call fails here instead of silently touching an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a later step throws.
    this.target = null;

    target.babyInfoLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.topbar = null;
    target.nameEt = null;
    target.birthTv = null;
    target.girlRdb = null;
    target.boyRdb = null;
    target.sexRg = null;
    target.cityTv = null;
    target.nickTv = null;
    target.sexTv = null;
    target.provinceTv = null;
    target.ivHead = null;
    target.rlHead = null;
    target.schoolTv = null;
    target.deleteTv = null;
    target.schoolLayout = null;
    target.babyBg = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    nickTvView.setOnClickListener(null);
    nickTvView = null;
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    provinceTvView.setOnClickListener(null);
    provinceTvView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
