/*
 * Connects the views of the account screen layout to the fields of an AccountActivity, and later
 * detaches them. The constructor looks up each view by resource id in a root view and stores it in
 * the matching activity field. unbind sets the same fields back to null so the activity no longer
 * holds the view tree. The calls must come in that order, and unbind works only once per instance;
 * a second call throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private AccountActivity target;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout can be
   * found. The content view must already be set, or every lookup fails.
   */
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. Utils throws IllegalStateException naming the field in the quoted
   * text if the id is absent from source or the view is not the requested class, so one missing
   * view in the layout stops the whole binding.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_right, "field 'cacheText'", TextView.class);
    // voiceBtn, updateView, bookView and viewRedPoint are fetched as plain View with no type
    // check, so any view class under these ids is accepted.
    target.voiceBtn = Utils.findRequiredView(source, R.id.voice_btn, "field 'voiceBtn'");
    target.bookSwitch = Utils.findRequiredViewAsType(source, R.id.book_right, "field 'bookSwitch'", Switch.class);
    target.private_btn = Utils.findRequiredViewAsType(source, R.id.private_btn, "field 'private_btn'", Button.class);
    target.private_right_btn = Utils.findRequiredViewAsType(source, R.id.private_right_btn, "field 'private_right_btn'", Button.class);
    target.device_btn = Utils.findRequiredViewAsType(source, R.id.device_btn, "field 'device_btn'", Button.class);
    target.manage_btn = Utils.findRequiredViewAsType(source, R.id.manage_btn, "field 'manage_btn'", Button.class);
    target.updateView = Utils.findRequiredView(source, R.id.update_view, "field 'updateView'");
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", LinearLayout.class);
    target.bookView = Utils.findRequiredView(source, R.id.book_view, "field 'bookView'");
    // The environment choice is a RadioGroup whose three buttons are also bound on their own. The
    // same group-then-buttons pattern repeats for the article debug and audio source switches.
    target.switchEnv = Utils.findRequiredViewAsType(source, R.id.switchEnv, "field 'switchEnv'", RadioGroup.class);
    target.rbTest = Utils.findRequiredViewAsType(source, R.id.radiobuttonTest, "field 'rbTest'", RadioButton.class);
    target.rbPre = Utils.findRequiredViewAsType(source, R.id.radiobuttonPre, "field 'rbPre'", RadioButton.class);
    target.rbOnlie = Utils.findRequiredViewAsType(source, R.id.radiobuttonOnline, "field 'rbOnlie'", RadioButton.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.clVersionUpdate, "field 'updateLayout'", ConstraintLayout.class);
    target.tvVersionTip = Utils.findRequiredViewAsType(source, R.id.tvVersionTip, "field 'tvVersionTip'", TextView.class);
    target.viewRedPoint = Utils.findRequiredView(source, R.id.viewRedPoint, "field 'viewRedPoint'");
    target.ll_safety = Utils.findRequiredViewAsType(source, R.id.ll_safety, "field 'll_safety'", LinearLayout.class);
    target.lyDnsConfig = Utils.findRequiredViewAsType(source, R.id.lyDnsConfig, "field 'lyDnsConfig'", LinearLayout.class);
    target.lyRecordConfig = Utils.findRequiredViewAsType(source, R.id.lyRecordConfig, "field 'lyRecordConfig'", LinearLayout.class);
    target.switchArticleDebug = Utils.findRequiredViewAsType(source, R.id.switchArticleDebug, "field 'switchArticleDebug'", RadioGroup.class);
    target.rbArticleDebugOn = Utils.findRequiredViewAsType(source, R.id.rbArticleDebugOn, "field 'rbArticleDebugOn'", RadioButton.class);
    target.rbArticleDebugOff = Utils.findRequiredViewAsType(source, R.id.rbArticleDebugOff, "field 'rbArticleDebugOff'", RadioButton.class);
    target.switchAudioSource = Utils.findRequiredViewAsType(source, R.id.switchAudioSource, "field 'switchAudioSource'", RadioGroup.class);
    target.rbMic = Utils.findRequiredViewAsType(source, R.id.radiobuttonMic, "field 'rbMic'", RadioButton.class);
    target.rbRECOGNITION = Utils.findRequiredViewAsType(source, R.id.radiobuttonRECOGNITION, "field 'rbRECOGNITION'", RadioButton.class);
    target.rbUNPROCESSED = Utils.findRequiredViewAsType(source, R.id.radiobuttonUNPROCESSED, "field 'rbUNPROCESSED'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still has the activity
    // to work on.
    AccountActivity target = this.target;
    // Throws on a second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order. A field added there must also
    // be added here, or the activity keeps a reference to that view.
    target.tvTitle = null;
    target.backBtn = null;
    target.cacheText = null;
    target.voiceBtn = null;
    target.bookSwitch = null;
    target.private_btn = null;
    target.private_right_btn = null;
    target.device_btn = null;
    target.manage_btn = null;
    target.updateView = null;
    target.bookLayout = null;
    target.bookView = null;
    target.switchEnv = null;
    target.rbTest = null;
    target.rbPre = null;
    target.rbOnlie = null;
    target.updateLayout = null;
    target.tvVersionTip = null;
    target.viewRedPoint = null;
    target.ll_safety = null;
    target.lyDnsConfig = null;
    target.lyRecordConfig = null;
    target.switchArticleDebug = null;
    target.rbArticleDebugOn = null;
    target.rbArticleDebugOff = null;
    target.switchAudioSource = null;
    target.rbMic = null;
    target.rbRECOGNITION = null;
    target.rbUNPROCESSED = null;
  }
}
