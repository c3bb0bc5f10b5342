/*
 * Assigns the title view of a ReminderListCustomHeaderHolder from a source view and clears it
 * again on unbind, so the holder drops its view reference.
 */
package com.velvalix.app.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class ReminderListCustomHeaderHolder_ViewBinding implements Unbinder {
  private ReminderListCustomHeaderHolder target;

  public ReminderListCustomHeaderHolder_ViewBinding(ReminderListCustomHeaderHolder target,
      View source) {
    this.target = target;

    // The optional lookup leaves titleText null when the layout has no child_title view, instead
    // of failing.
    target.titleText = Utils.findOptionalViewAsType(source, R.id.child_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderListCustomHeaderHolder target = this.target;
    // The first unbind nulls target below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
