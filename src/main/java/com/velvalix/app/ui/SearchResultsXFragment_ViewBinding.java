/*
 * Connects the fragment's offer_list RecyclerView field to the view found in the given root, and
 * clears that field again on unbind. A second unbind throws IllegalStateException, because the
 * first one nulls the target.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class SearchResultsXFragment_ViewBinding implements Unbinder {
  private SearchResultsXFragment target;

  public SearchResultsXFragment_ViewBinding(SearchResultsXFragment target, View source) {
    this.target = target;

    target.mOffersListRecyclerView = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'mOffersListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultsXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOffersListRecyclerView = null;
  }
}
