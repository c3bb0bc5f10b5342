/*
 * Binds the activity's required RecyclerView by id, so binding throws if the layout lacks it;
 * unbind clears the field and may run only once.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class LeafletListByIndustryActivity_ViewBinding implements Unbinder {
  private LeafletListByIndustryActivity target;

  public LeafletListByIndustryActivity_ViewBinding(LeafletListByIndustryActivity target,
      View source) {
    this.target = target;

    target.mLeafletsByIndustryList = Utils.findRequiredViewAsType(source, R.id.leafletsByIndustrylist, "field 'mLeafletsByIndustryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeafletListByIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as used so a second unbind throws instead of passing silently.
    this.target = null;

    target.mLeafletsByIndustryList = null;
  }
}
