/*
 * Binds the ZIP location screen's search field, hint text, location list with its scroll
 * container, and the no-permission and auto-location rows by id into the activity's fields. No
 * click handlers are wired here, so unbind only nulls the fields.
 */
package com.velvalix.app.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class LocationSetZipActivity_ViewBinding implements Unbinder {
  private LocationSetZipActivity target;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds one with another
   * view type, throws here rather than leaving a null field.
   */
  public LocationSetZipActivity_ViewBinding(LocationSetZipActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    target.mStaticHintContainer = Utils.findRequiredViewAsType(source, R.id.static_hint_container, "field 'mStaticHintContainer'", LinearLayout.class);
    target.mStaticTextEnterZip = Utils.findRequiredViewAsType(source, R.id.static_text_enter_zip, "field 'mStaticTextEnterZip'", TextView.class);
    // The scroll container is found under list_container, while the list inside it uses
    // location_list.
    target.mLocationListContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'mLocationListContainer'", NestedScrollView.class);
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'mLocationList'", RecyclerView.class);
    target.mNoPermissionRowContainer = Utils.findRequiredViewAsType(source, R.id.no_permission_row, "field 'mNoPermissionRowContainer'", LinearLayout.class);
    target.mNoPermissionText = Utils.findRequiredViewAsType(source, R.id.no_permission_text, "field 'mNoPermissionText'", TextView.class);
    target.mAutoLocationRowContainer = Utils.findRequiredViewAsType(source, R.id.auto_location_row, "field 'mAutoLocationRowContainer'", LinearLayout.class);
    target.mAutoLocationZipText = Utils.findRequiredViewAsType(source, R.id.auto_location_zip_text, "field 'mAutoLocationZipText'", TextView.class);
    target.mAutoLocationText = Utils.findRequiredViewAsType(source, R.id.auto_location_text, "field 'mAutoLocationText'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationSetZipActivity target = this.target;
    // target goes null after the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mStaticHintContainer = null;
    target.mStaticTextEnterZip = null;
    target.mLocationListContainer = null;
    target.mLocationList = null;
    target.mNoPermissionRowContainer = null;
    target.mNoPermissionText = null;
    target.mAutoLocationRowContainer = null;
    target.mAutoLocationZipText = null;
    target.mAutoLocationText = null;
  }
}
