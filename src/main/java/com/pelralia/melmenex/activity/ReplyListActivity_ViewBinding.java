/*
 * Connects eighteen ReplyListActivity fields to views found by resource id, covering three tab
 * groups plus the back button, tab bar, empty image and reminder checkbox. Each tab group is a
 * container, a label, a second text view and a list. No click listeners are set here, so unbind
 * only has to clear the same eighteen fields and forget the target.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class ReplyListActivity_ViewBinding implements Unbinder {
  private ReplyListActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public ReplyListActivity_ViewBinding(ReplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that fails stops the constructor, and later fields stay unassigned.
   */
  public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    // The llWorks, llTeacher, llDog, tabLayout and ivEmpty containers are fetched as plain Views
    // with no type cast, so their activity fields only need to accept a View.
    target.llWorks = Utils.findRequiredView(source, R.id.ll_works, "field 'llWorks'");
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.tvWorksRed = Utils.findRequiredViewAsType(source, R.id.tv_works_red, "field 'tvWorksRed'", TextView.class);
    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    target.llTeacher = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTeacherRed = Utils.findRequiredViewAsType(source, R.id.tv_teacher_red, "field 'tvTeacherRed'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.llDog = Utils.findRequiredView(source, R.id.ll_dog, "field 'llDog'");
    target.tvDog = Utils.findRequiredViewAsType(source, R.id.tv_dog, "field 'tvDog'", TextView.class);
    target.tvDogRed = Utils.findRequiredViewAsType(source, R.id.tv_dog_red, "field 'tvDogRed'", TextView.class);
    target.rvDog = Utils.findRequiredViewAsType(source, R.id.rv_dog, "field 'rvDog'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.ivEmpty = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ckMsgRemind = Utils.findRequiredViewAsType(source, R.id.ck_msg_remind, "field 'ckMsgRemind'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a repeated unbind finds null and throws before it touches
    // any field.
    ReplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and the two lists must stay in step when
    // a binding is added or removed.
    target.backBtn = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.llWorks = null;
    target.tvWorks = null;
    target.tvWorksRed = null;
    target.rvWorks = null;
    target.llTeacher = null;
    target.tvTeacher = null;
    target.tvTeacherRed = null;
    target.rvTeacher = null;
    target.llDog = null;
    target.tvDog = null;
    target.tvDogRed = null;
    target.rvDog = null;
    target.tabLayout = null;
    target.ivEmpty = null;
    target.ckMsgRemind = null;
  }
}
