/*
 * Assigns OfferListByAdvertiserActivity's single RecyclerView from the layout and clears it in
 * unbind. The lookup is required and typed, so the id must name a RecyclerView.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class OfferListByAdvertiserActivity_ViewBinding implements Unbinder {
  private OfferListByAdvertiserActivity target;

  public OfferListByAdvertiserActivity_ViewBinding(OfferListByAdvertiserActivity target,
      View source) {
    this.target = target;

    target.mOffersByAdvertiserRecycleView = Utils.findRequiredViewAsType(source, R.id.offers_by_adv_list, "field 'mOffersByAdvertiserRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfferListByAdvertiserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.mOffersByAdvertiserRecycleView = null;
  }
}
