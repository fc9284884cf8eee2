/*
 * Wires FindWordActivity's layout into its fields and routes three buttons to the activity's
 * onClick. Views that get a click handler are also held here so unbind can detach their listeners;
 * the other views are only assigned to the target. A missing id or a wrong view type throws while
 * the binding is built, and unbind may run only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;

/**
 * Binds FindWordActivity's view fields and click handlers by their layout ids; unbind() undoes this
 * once.
 */
public class FindWordActivity_ViewBinding implements Unbinder {
  private FindWordActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the two fields below serve the same
   * purpose.
   */
  private View voiceBtnView;

  private View nextBtnView;

  private View homeBtnView;

  public FindWordActivity_ViewBinding(FindWordActivity target) {
    // The whole window is searched, so an id anywhere in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public FindWordActivity_ViewBinding(final FindWordActivity target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLL'", LinearLayout.class);
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", LinearLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.ivTipDog = Utils.findRequiredViewAsType(source, R.id.ivTipDog, "field 'ivTipDog'", ImageView.class);
    target.tvTextTip = Utils.findRequiredViewAsType(source, R.id.wrong_iv, "field 'tvTextTip'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voiceBtn' and method 'onClick'");
    target.voiceBtn = Utils.castView(view, R.id.voice_btn, "field 'voiceBtn'", Button.class);
    voiceBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, and every such listener shares this gate, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onClick, which tells them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'pageTv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onClick'");
    // homeBtn is a plain View field, so no cast is needed.
    target.homeBtn = view;
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gifIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindWordActivity target = this.target;
    // The target is read and nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.contentLL = null;
    target.guide = null;
    target.refreshImage = null;
    target.ivTipDog = null;
    target.tvTextTip = null;
    target.rightIv = null;
    target.voiceBtn = null;
    target.nextBtn = null;
    target.pageTv = null;
    target.gv = null;
    target.backBtn = null;
    target.homeBtn = null;
    target.tvTitle = null;
    target.okBtn = null;
    target.gifIv = null;

    // The listeners are removed so these views no longer call into the released activity.
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
