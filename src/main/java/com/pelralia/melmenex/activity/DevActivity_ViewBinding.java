/*
 * Looks up DevActivity's view fields by id under a root view, all of them optionally.
 * findOptionalViewAsType and findViewById leave a field null when the layout lacks that id, so
 * DevActivity has to null-check them. No click listeners are registered here. unbind nulls every
 * field, and a second unbind throws because target has already been cleared.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public final class DevActivity_ViewBinding implements Unbinder {
  private DevActivity target;

  public DevActivity_ViewBinding(DevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevActivity_ViewBinding(DevActivity target, View source) {
    this.target = target;

    // These three are type-checked by ButterKnife's Utils, while the fields below are assigned
    // straight from findViewById.
    target.etUserId = Utils.findOptionalViewAsType(source, R.id.etUserId, "field 'etUserId'", EditText.class);
    target.tvUserId = Utils.findOptionalViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.tvFounder = Utils.findOptionalViewAsType(source, R.id.tvFounder, "field 'tvFounder'", TextView.class);
    target.btnSave = source.findViewById(R.id.btnSave);
    target.btnClean = source.findViewById(R.id.btnClean);
    target.ivBack = source.findViewById(R.id.iv_back);
    target.apiBtn = source.findViewById(R.id.apiBtn);
    target.addVoice = source.findViewById(R.id.addVoice);
    target.btnTest1 = source.findViewById(R.id.btntest1);
    target.btnTest2 = source.findViewById(R.id.btnTest2);
    target.btnTest3 = source.findViewById(R.id.btnTest3);
    target.btnTest4 = source.findViewById(R.id.btnTest4);
    target.btnToggle118DialogTest = source.findViewById(R.id.btnToggle118DialogTest);
    target.normalVoice = source.findViewById(R.id.normalVoice);
    target.dogMemoir = source.findViewById(R.id.dogMemoir);
  }

  @Override
  public void unbind() {
    DevActivity target = this.target;
    // Guards against a double unbind, since target is set to null just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.tvUserId = null;
    target.tvFounder = null;
    target.btnSave = null;
    target.btnClean = null;
    target.ivBack = null;
    target.apiBtn = null;
    target.addVoice = null;
    target.btnTest1 = null;
    target.btnTest2 = null;
    target.btnTest3 = null;
    target.btnTest4 = null;
    target.btnToggle118DialogTest = null;
    target.normalVoice = null;
    target.dogMemoir = null;
  }
}
