/*
 * Binds ReminderListActivity's views by id into its fields and clears them again on unbind. The
 * constructor must run on the inflated layout before the activity uses those fields. The two
 * header views are looked up as optional and may end up null; the other four are required, and if
 * one is missing ButterKnife's lookup throws an error naming the field.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class ReminderListActivity_ViewBinding implements Unbinder {
  private ReminderListActivity target;

  public ReminderListActivity_ViewBinding(ReminderListActivity target, View source) {
    this.target = target;

    target.mTabletHeaderBackground = Utils.findOptionalViewAsType(source, R.id.tablet_header_background, "field 'mTabletHeaderBackground'", LinearLayout.class);
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mShoppingListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.shopping_list_empty, "field 'mShoppingListEmptyLayout'", LinearLayout.class);
    target.mEmptyTitleText = Utils.findRequiredViewAsType(source, R.id.shopping_list_empty_title_text, "field 'mEmptyTitleText'", TextView.class);
    target.mEmptyDescriptionText = Utils.findRequiredViewAsType(source, R.id.shopping_list_empty_description_text, "field 'mEmptyDescriptionText'", TextView.class);
    target.mShoppingListRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_list_recycler_view, "field 'mShoppingListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReminderListActivity target = this.target;
    // A second unbind throws; this.target is cleared before the fields, so any repeated call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabletHeaderBackground = null;
    target.mTabletHeaderText = null;
    target.mShoppingListEmptyLayout = null;
    target.mEmptyTitleText = null;
    target.mEmptyDescriptionText = null;
    target.mShoppingListRecyclerView = null;
  }
}
