/*
 * Binds the store details screen's views onto StoreDetailsActivity's fields and wires four
 * clickable views to its handlers. unbind undoes both. The constructor runs once against the
 * inflated view tree. Required lookups throw if an id is absent or the view has the wrong type.
 * Optional ones leave the field null, so layouts without the tablet header or map container still
 * bind. Each clickable view is also kept in a private field here, because unbind needs it to
 * detach the listener after the target's fields are cleared.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and a null value marks these bindings as already released.
   */
  private StoreDetailsActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also given to the activity
   * as mTelephone.
   */
  private View telephoneView;

  private View emailView;

  private View allStoresView;

  /**
   * Has no matching field on the activity and exists here only to carry the onWorkingHoursClicked
   * listener until unbind.
   */
  private View workingHoursTodayView;

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent from the layout, so the activity must
    // null-check these two fields before use.
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mMapContainerLayout = Utils.findOptionalViewAsType(source, R.id.map_container_fb, "field 'mMapContainerLayout'", FrameLayout.class);
    // Plain findViewById, so this field is null when the layout lacks the id, and no type check is
    // made.
    target.mHeaderMapPlaceholder = source.findViewById(R.id.header_map_placeholder);
    // Required lookups throw an IllegalStateException that names the field, using the description
    // string, when the view is missing.
    target.mStoreDetailsHeader = Utils.findRequiredViewAsType(source, R.id.store_details_header, "field 'mStoreDetailsHeader'", StoreDetailsHeaderPartView.class);
    target.mTelephoneContainer = Utils.findRequiredViewAsType(source, R.id.telephone_container, "field 'mTelephoneContainer'", LinearLayout.class);
    target.mTelephoneTitle = Utils.findRequiredViewAsType(source, R.id.telephone_title, "field 'mTelephoneTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.telephone, "field 'mTelephone' and method 'phoneClicked'");
    target.mTelephone = Utils.castView(view, R.id.telephone, "field 'mTelephone'", TextView.class);
    telephoneView = view;
    // The anonymous listener captures the activity through the final target parameter, and
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneClicked();
      }
    });
    target.mFaxContainer = Utils.findRequiredViewAsType(source, R.id.fax_container, "field 'mFaxContainer'", LinearLayout.class);
    target.mFaxTitle = Utils.findRequiredViewAsType(source, R.id.fax_title, "field 'mFaxTitle'", TextView.class);
    target.mFax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'mFax'", TextView.class);
    target.mEmailContainer = Utils.findRequiredViewAsType(source, R.id.email_container, "field 'mEmailContainer'", LinearLayout.class);
    target.mEmailTitle = Utils.findRequiredViewAsType(source, R.id.email_title, "field 'mEmailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'mEmail' and method 'mailClicked'");
    target.mEmail = Utils.castView(view, R.id.email, "field 'mEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mailClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mUrlsContainerLayout = Utils.findRequiredViewAsType(source, R.id.urls_container, "field 'mUrlsContainerLayout'", LinearLayout.class);
    target.mTodayOpen = Utils.findRequiredViewAsType(source, R.id.today_open_text, "field 'mTodayOpen'", TextView.class);
    target.mWorkingHoursTodayItemsContainer = Utils.findRequiredViewAsType(source, R.id.working_hours_today_items_container, "field 'mWorkingHoursTodayItemsContainer'", LinearLayout.class);
    target.mWorkingHoursDropDownIndicator = Utils.findRequiredViewAsType(source, R.id.working_hours_drop_down_indicator, "field 'mWorkingHoursDropDownIndicator'", ImageView.class);
    target.mWorkingHoursExpanded = Utils.findRequiredViewAsType(source, R.id.working_hours_expanded, "field 'mWorkingHoursExpanded'", LinearLayout.class);
    target.mOpeningHoursNextDaysTitle = Utils.findRequiredViewAsType(source, R.id.opening_hours_next_days_title_text, "field 'mOpeningHoursNextDaysTitle'", TextView.class);
    target.mWorkingHoursExpandedContainer = Utils.findRequiredViewAsType(source, R.id.working_hours_expanded_container, "field 'mWorkingHoursExpandedContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_stores, "field 'mAllStores' and method 'allStores'");
    target.mAllStores = Utils.castView(view, R.id.all_stores, "field 'mAllStores'", LinearLayout.class);
    allStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allStores();
      }
    });
    target.mAllStoresTitle = Utils.findRequiredViewAsType(source, R.id.all_stores_title, "field 'mAllStoresTitle'", TextView.class);
    // Bound only for its click method; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.working_hours_today, "method 'onWorkingHoursClicked'");
    workingHoursTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkingHoursClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind throws.
    this.target = null;

    target.mTabletHeaderText = null;
    target.mMapContainerLayout = null;
    target.mHeaderMapPlaceholder = null;
    target.mStoreDetailsHeader = null;
    target.mTelephoneContainer = null;
    target.mTelephoneTitle = null;
    target.mTelephone = null;
    target.mFaxContainer = null;
    target.mFaxTitle = null;
    target.mFax = null;
    target.mEmailContainer = null;
    target.mEmailTitle = null;
    target.mEmail = null;
    target.mScrollView = null;
    target.mUrlsContainerLayout = null;
    target.mTodayOpen = null;
    target.mWorkingHoursTodayItemsContainer = null;
    target.mWorkingHoursDropDownIndicator = null;
    target.mWorkingHoursExpanded = null;
    target.mOpeningHoursNextDaysTitle = null;
    target.mWorkingHoursExpandedContainer = null;
    target.mAllStores = null;
    target.mAllStoresTitle = null;

    // Removing listeners from the held views drops the anonymous listeners, which hold a reference
    // to the activity.
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    allStoresView.setOnClickListener(null);
    allStoresView = null;
    workingHoursTodayView.setOnClickListener(null);
    workingHoursTodayView = null;
  }
}
