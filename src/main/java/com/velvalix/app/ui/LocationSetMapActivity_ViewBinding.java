/*
 * Binds the map location screen's search box, hint and info windows, action buttons and map frame
 * by id. Clicks on the automatic, manual and current-location buttons are forwarded to the
 * activity's handlers. Each clickable view is also kept in this binding so unbind can remove its
 * listener after the activity's fields are cleared. A binding can be unbound only once.
 */
package com.velvalix.app.ui;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.velvalix.app.ui.widget.TouchableFrameLayout;

public class LocationSetMapActivity_ViewBinding implements Unbinder {
    private LocationSetMapActivity target;
    /**
     * These three hold the clickable views independently of the activity's fields, which unbind
     * nulls first.
     */
    private View setAutomaticView;
    private View setManualView;
    private View fabCurrentLocationView;

    /**
     * Every lookup is required: a missing id or a view of another type throws, so the whole layout
     * has to match at construction.
     */
    public LocationSetMapActivity_ViewBinding(final LocationSetMapActivity target, View source) {
        this.target = target;
        target.mSearchAddressContainer = Utils.findRequiredViewAsType(source, R.id.search_address_container, "field 'mSearchAddressContainer'", CardView.class);
        target.mSearchAddressTextBox = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'mSearchAddressTextBox'", AutoCompleteTextView.class);
        target.mHintWindow = Utils.findRequiredViewAsType(source, R.id.hint_window, "field 'mHintWindow'", ViewGroup.class);
        target.mHintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'mHintTitle'", TextView.class);
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mHintText'", TextView.class);
        target.mInfoWindow = Utils.findRequiredViewAsType(source, R.id.info_window, "field 'mInfoWindow'", ViewGroup.class);
        target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'mInfoTitle'", TextView.class);
        target.mInfoLocation = Utils.findRequiredViewAsType(source, R.id.info_location, "field 'mInfoLocation'", TextView.class);
        // Each clickable view is found once, cast into its field, remembered here, and then given
        // a listener. The same four steps repeat for the manual button and the floating action
        // button.
        View automaticView = Utils.findRequiredView(source, R.id.set_location_automatic, "field 'mSetLocationAutomatic' and method 'onSetLocationAutomaticClick'");
        target.mSetLocationAutomatic = Utils.castView(automaticView, R.id.set_location_automatic, "field 'mSetLocationAutomatic'", Button.class);
        this.setAutomaticView = automaticView;
        // Debouncing ignores a click that lands while the previous one is still pending, so a
        // quick double tap runs the handler once.
        automaticView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetLocationAutomaticClick();
            }
        });
        View manualView = Utils.findRequiredView(source, R.id.set_location_manual, "field 'mSetLocationManual' and method 'onSetLocationManualClick'");
        target.mSetLocationManual = Utils.castView(manualView, R.id.set_location_manual, "field 'mSetLocationManual'", Button.class);
        this.setManualView = manualView;
        manualView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetLocationManualClick();
            }
        });
        View fabView = Utils.findRequiredView(source, R.id.fab_current_location, "field 'mFabCurrentLocation' and method 'onFabCurrentLocationClick'");
        target.mFabCurrentLocation = Utils.castView(fabView, R.id.fab_current_location, "field 'mFabCurrentLocation'", FloatingActionButton.class);
        this.fabCurrentLocationView = fabView;
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabCurrentLocationClick();
            }
        });
        // The overlay and map frame are plain fields with no handlers, so unbind only nulls them.
        target.mMapContentOverlay = Utils.findRequiredViewAsType(source, R.id.map_content_overlay, "field 'mMapContentOverlay'", RelativeLayout.class);
        target.mMapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mMapFrame'", TouchableFrameLayout.class);
    }

    @Override
    public void unbind() {
        LocationSetMapActivity target = this.target;
        // A null target means unbind already ran, so the second call throws instead of touching
        // the already cleared view references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSearchAddressContainer = null;
        target.mSearchAddressTextBox = null;
        target.mHintWindow = null;
        target.mHintTitle = null;
        target.mHintText = null;
        target.mInfoWindow = null;
        target.mInfoTitle = null;
        target.mInfoLocation = null;
        target.mSetLocationAutomatic = null;
        target.mSetLocationManual = null;
        target.mFabCurrentLocation = null;
        target.mMapContentOverlay = null;
        target.mMapFrame = null;
        // The listeners capture the activity, so clearing them stops these views from calling its
        // handlers after unbind.
        setAutomaticView.setOnClickListener(null);
        setAutomaticView = null;
        setManualView.setOnClickListener(null);
        setManualView = null;
        fabCurrentLocationView.setOnClickListener(null);
        fabCurrentLocationView = null;
    }
}
