/*
 * Assigns the activity's settings_item_container LinearLayout from the given root and clears it on
 * unbind. The lookup throws if the id is missing or is not a LinearLayout, and a second unbind
 * throws IllegalStateException because the first one nulls the target.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class SettingsMainActivity_ViewBinding implements Unbinder {
  private SettingsMainActivity target;

  public SettingsMainActivity_ViewBinding(SettingsMainActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.settings_item_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
