/*
 * Assigns OfferListPlainActivity's single RecyclerView from the layout and clears it in unbind.
 * The id must resolve to a RecyclerView or binding fails.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class OfferListPlainActivity_ViewBinding implements Unbinder {
  private OfferListPlainActivity target;

  public OfferListPlainActivity_ViewBinding(OfferListPlainActivity target, View source) {
    this.target = target;

    target.mOfferPlainListRecycleView = Utils.findRequiredViewAsType(source, R.id.offer_plain_list, "field 'mOfferPlainListRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfferListPlainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws.
    this.target = null;

    target.mOfferPlainListRecycleView = null;
  }
}
