/*
 * Binds SearchActivity's four search views by id into its fields, all as required views, so a
 * layout missing any of them makes the constructor throw; unbind sets them back to null.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    target.mSearchReadText = Utils.findRequiredViewAsType(source, R.id.search_read_text, "field 'mSearchReadText'", TextView.class);
    target.mSearchInputList = Utils.findRequiredViewAsType(source, R.id.search_input_list, "field 'mSearchInputList'", RecyclerView.class);
    target.mSerpContainer = Utils.findRequiredViewAsType(source, R.id.serp_container, "field 'mSerpContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against unbinding twice; this.target is nulled before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mSearchReadText = null;
    target.mSearchInputList = null;
    target.mSerpContainer = null;
  }
}
