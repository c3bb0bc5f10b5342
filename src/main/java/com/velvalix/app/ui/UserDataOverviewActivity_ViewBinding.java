/*
 * Binds six views of UserDataOverviewActivity by id: label and value text views for the account
 * and csn rows, a read-only ConstraintLayout container, and a footer text. Each lookup fails if
 * its id is missing or the view has another type, so the layout must contain all six. There are no
 * click handlers, so unbind just nulls the fields after checking that it has not already run.
 */
package com.velvalix.app.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserDataOverviewActivity_ViewBinding implements Unbinder {
  private UserDataOverviewActivity target;

  public UserDataOverviewActivity_ViewBinding(UserDataOverviewActivity target, View source) {
    this.target = target;

    target.mAccountLabelText = Utils.findRequiredViewAsType(source, R.id.account_label_text, "field 'mAccountLabelText'", TextView.class);
    target.mAccountValueText = Utils.findRequiredViewAsType(source, R.id.account_value_text, "field 'mAccountValueText'", TextView.class);
    target.mCsnLabelText = Utils.findRequiredViewAsType(source, R.id.csn_label_text, "field 'mCsnLabelText'", TextView.class);
    target.mCsnValueText = Utils.findRequiredViewAsType(source, R.id.csn_value_text, "field 'mCsnValueText'", TextView.class);
    target.mUserReadOnlyContainer = Utils.findRequiredViewAsType(source, R.id.user_read_only_container, "field 'mUserReadOnlyContainer'", ConstraintLayout.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field. The nulling below still reaches the
    // activity, while a repeated unbind sees null and throws.
    UserDataOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountLabelText = null;
    target.mAccountValueText = null;
    target.mCsnLabelText = null;
    target.mCsnValueText = null;
    target.mUserReadOnlyContainer = null;
    target.mFooterText = null;
  }
}
