/*
 * Fills DebugLogViewActivity's entry list and drag scroll bar from the layout, with type checks
 * for RecyclerView and DragScrollBar. unbind clears both fields.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

public class DebugLogViewActivity_ViewBinding implements Unbinder {
  private DebugLogViewActivity target;

  public DebugLogViewActivity_ViewBinding(DebugLogViewActivity target, View source) {
    this.target = target;

    target.mLogEntriesList = Utils.findRequiredViewAsType(source, R.id.log_entries_list, "field 'mLogEntriesList'", RecyclerView.class);
    target.mDragScrollBar = Utils.findRequiredViewAsType(source, R.id.drag_scroll_bar, "field 'mDragScrollBar'", DragScrollBar.class);
  }

  @Override
  public void unbind() {
    DebugLogViewActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogEntriesList = null;
    target.mDragScrollBar = null;
  }
}
