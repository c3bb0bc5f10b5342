/*
 * Assigns the icon and title views of a SettingsItemHolder from a source view and clears both on
 * unbind.
 */
package com.velvalix.app.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.common.R;

public class SettingsItemHolder_ViewBinding implements Unbinder {
  private SettingsItemHolder target;

  public SettingsItemHolder_ViewBinding(SettingsItemHolder target, View source) {
    this.target = target;

    // Both ids use the imported library R, matching the holder's @BindView ids; an absent view
    // leaves its field null.
    target.mIcon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsItemHolder target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
