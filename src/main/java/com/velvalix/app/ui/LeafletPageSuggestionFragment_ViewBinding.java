/*
 * Connects the suggestion fragment's two view fields to views found by id in the given root.
 * unbind clears them again so the fragment stops referencing those views.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class LeafletPageSuggestionFragment_ViewBinding implements Unbinder {
  private LeafletPageSuggestionFragment target;

  public LeafletPageSuggestionFragment_ViewBinding(LeafletPageSuggestionFragment target,
      View source) {
    this.target = target;

    target.mLeafletList = Utils.findRequiredViewAsType(source, R.id.leafletList, "field 'mLeafletList'", RecyclerView.class);
    target.mEmptyDataContainer = Utils.findRequiredViewAsType(source, R.id.empty_data_container, "field 'mEmptyDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeafletPageSuggestionFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeafletList = null;
    target.mEmptyDataContainer = null;
  }
}
