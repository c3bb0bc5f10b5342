/*
 * Fills DebugActivity's item container field from the layout, and clears it on unbind. There are
 * no click bindings.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // Required lookup that is also checked to be a LinearLayout. A missing or different view makes
    // construction throw.
    target.mDebugItemsContainerLayout = Utils.findRequiredViewAsType(source, R.id.debug_items_container, "field 'mDebugItemsContainerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDebugItemsContainerLayout = null;
  }
}
