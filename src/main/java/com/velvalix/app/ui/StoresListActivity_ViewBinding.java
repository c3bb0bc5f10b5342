/*
 * Binds StoresListActivity's list, its empty-state layout and two tablet header views, and nulls
 * them all on unbind. The tablet header lookups are optional, so on layouts without them the
 * fields stay null and the activity must check them before use. The list and the empty layout are
 * required and throw when absent. No listeners are attached.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class StoresListActivity_ViewBinding implements Unbinder {
  private StoresListActivity target;

  public StoresListActivity_ViewBinding(StoresListActivity target, View source) {
    this.target = target;

    target.mTabletHeaderBackground = Utils.findOptionalViewAsType(source, R.id.tablet_header_background, "field 'mTabletHeaderBackground'", LinearLayout.class);
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mStoresListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.stores_list_empty, "field 'mStoresListEmptyLayout'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.stores_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    StoresListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws.
    this.target = null;

    target.mTabletHeaderBackground = null;
    target.mTabletHeaderText = null;
    target.mStoresListEmptyLayout = null;
    target.mListView = null;
  }
}
