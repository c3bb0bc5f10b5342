/*
 * Assigns the three views of a ReminderListCustomItemHolder from a source view and nulls them on
 * unbind. Once unbind has run, this binding can't bind or unbind again.
 */
package com.velvalix.app.ui.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.common.R;

public class ReminderListCustomItemHolder_ViewBinding implements Unbinder {
  private ReminderListCustomItemHolder target;

  public ReminderListCustomItemHolder_ViewBinding(ReminderListCustomItemHolder target,
      View source) {
    this.target = target;

    // The imported R is com.facebook.common.R, so title resolves there and the other ids are
    // qualified to the app's R. Each id must match the holder's @BindView, and a missing view
    // leaves its field null.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.validity, "field 'mDescription'", TextView.class);
    target.mBulkDelete = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.bulk_delete, "field 'mBulkDelete'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ReminderListCustomItemHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mBulkDelete = null;
  }
}
