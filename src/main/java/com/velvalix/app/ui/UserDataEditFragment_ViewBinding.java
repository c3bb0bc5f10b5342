/*
 * Binds the mMainContainer field of UserDataEditFragment to the main_container LinearLayout in the
 * source view, failing if it is missing or of another type. With no click handlers wired, unbind
 * only nulls that field and rejects a second call.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserDataEditFragment_ViewBinding implements Unbinder {
  private UserDataEditFragment target;

  public UserDataEditFragment_ViewBinding(UserDataEditFragment target, View source) {
    this.target = target;

    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserDataEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
  }
}
