/*
 * Binds the adapter's three card fields to the card_first, card_second and card_third views under
 * a given root view, and clears them again on unbind.
 */
package com.pelralia.melmenex.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class CommunityFirstAdapter_ViewBinding implements Unbinder {
  private CommunityFirstAdapter target;

  public CommunityFirstAdapter_ViewBinding(CommunityFirstAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is missing or of another type.
    target.card_first = Utils.findRequiredViewAsType(source, R.id.card_first, "field 'card_first'", CardView.class);
    target.card_second = Utils.findRequiredViewAsType(source, R.id.card_second, "field 'card_second'", CardView.class);
    target.card_third = Utils.findRequiredViewAsType(source, R.id.card_third, "field 'card_third'", CardView.class);
  }

  @Override
  public void unbind() {
    CommunityFirstAdapter target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_first = null;
    target.card_second = null;
    target.card_third = null;
  }
}
