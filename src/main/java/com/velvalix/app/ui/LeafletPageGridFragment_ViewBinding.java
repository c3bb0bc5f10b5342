/*
 * Connects LeafletPageGridFragment's mPageList to the page_list view and clears it again on
 * unbind.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class LeafletPageGridFragment_ViewBinding implements Unbinder {
  private LeafletPageGridFragment target;

  public LeafletPageGridFragment_ViewBinding(LeafletPageGridFragment target, View source) {
    this.target = target;

    // Fails if page_list is missing or is not a RecyclerView.
    target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeafletPageGridFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageList = null;
  }
}
