/*
 * Assigns the title view of a ReminderListOfferHeaderHolder from a source view and clears it on
 * unbind, so the holder releases the view.
 */
package com.velvalix.app.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class ReminderListOfferHeaderHolder_ViewBinding implements Unbinder {
  private ReminderListOfferHeaderHolder target;

  public ReminderListOfferHeaderHolder_ViewBinding(ReminderListOfferHeaderHolder target,
      View source) {
    this.target = target;

    // If the layout lacks child_title, the optional lookup leaves mTextView null rather than
    // throwing.
    target.mTextView = Utils.findOptionalViewAsType(source, R.id.child_title, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderListOfferHeaderHolder target = this.target;
    // target is nulled on the first unbind, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
