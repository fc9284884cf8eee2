/*
 * Binds the four views of the ParentBindActivity layout (back button, bind image, account list and
 * placeholder image) into that activity's fields, and nulls them on unbind.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class ParentBindActivity_ViewBinding implements Unbinder {
  private ParentBindActivity target;

  public ParentBindActivity_ViewBinding(ParentBindActivity target) {
    // Uses the decor view as the lookup root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public ParentBindActivity_ViewBinding(ParentBindActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.bindImage = Utils.findRequiredViewAsType(source, R.id.bind_image, "field 'bindImage'", ImageView.class);
    target.lvAccount = Utils.findRequiredViewAsType(source, R.id.lv_account, "field 'lvAccount'", ListView.class);
    target.placeImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'placeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParentBindActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.bindImage = null;
    target.lvAccount = null;
    target.placeImage = null;
  }
}
