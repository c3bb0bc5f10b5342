/*
 * Binds HomeDrawerPartView's fields and click handlers against whichever drawer layout is
 * currently inflated. Because the three layouts hold different views, every lookup tolerates a
 * missing id. Listeners are attached only to views that exist, and each wired view is remembered
 * so unbind can detach exactly those. The button ids feed both a field and a handler, while the
 * drawer entry rows only get handlers.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class HomeDrawerPartView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null target as already unbound.
   */
  private HomeDrawerPartView target;

  /**
   * Each of these holds a view only if its id was found and a listener attached; otherwise it
   * stays null.
   */
  private View feedbackButtonView;

  private View itemHelpView;

  private View itemHomeView;

  private View itemLocationView;

  private View signInButtonView;

  private View signOutButtonView;

  private View itemSettingsView;

  private View itemUserMoneyView;

  private View itemUserDataView;

  private View itemUserHistoryView;

  /**
   * Runs on every ButterKnife.bind from the drawer's inflateLayout, against the layout just
   * inflated.
   */
  public HomeDrawerPartView_ViewBinding(HomeDrawerPartView target, View source) {
    this.target = target;

    View view;
    // Text and image fields use optional lookups, so ids missing from the current layout leave
    // their fields null.
    target.mDrawerGuruHead = Utils.findOptionalViewAsType(source, R.id.drawer_guru_head, "field 'mDrawerGuruHead'", ImageView.class);
    target.mHomeText = Utils.findOptionalViewAsType(source, R.id.item_home_text, "field 'mHomeText'", TextView.class);
    target.mLocationText = Utils.findOptionalViewAsType(source, R.id.item_location_text, "field 'mLocationText'", TextView.class);
    target.mLocationInfoShort = Utils.findOptionalViewAsType(source, R.id.location_info_short, "field 'mLocationInfoShort'", TextView.class);
    target.mUserDataText = Utils.findOptionalViewAsType(source, R.id.item_user_data_text, "field 'mUserDataText'", TextView.class);
    target.mUserHistoryText = Utils.findOptionalViewAsType(source, R.id.item_user_history_text, "field 'mUserHistoryText'", TextView.class);
    target.mHelpText = Utils.findOptionalViewAsType(source, R.id.item_help_text, "field 'mHelpText'", TextView.class);
    target.mSettingsText = Utils.findOptionalViewAsType(source, R.id.item_settings_text, "field 'mSettingsText'", TextView.class);
    target.mSettingsSubText = Utils.findOptionalViewAsType(source, R.id.item_settings_sub_text, "field 'mSettingsSubText'", TextView.class);
    // findViewById returns null when the layout lacks the button; the field is assigned either
    // way, but the listener is attached only when the view exists.
    view = source.findViewById(R.id.sign_in_button);
    target.mSignInButton = Utils.castView(view, R.id.sign_in_button, "field 'mSignInButton'", Button.class);
    if (view != null) {
      signInButtonView = view;
      // Debounced so a burst of taps fires onSignInButtonClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSignInButtonClick();
        }
      });
    }
    // The sign-out button is handled the same way as sign-in: field always assigned, listener only
    // when present.
    view = source.findViewById(R.id.sign_out_button);
    target.mSignOutButton = Utils.castView(view, R.id.sign_out_button, "field 'mSignOutButton'", Button.class);
    if (view != null) {
      signOutButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSignOutButtonClick();
        }
      });
    }
    // The feedback button follows the same pattern.
    view = source.findViewById(R.id.feedback_button);
    target.mFeedbackButton = Utils.castView(view, R.id.feedback_button, "field 'mFeedbackButton'", Button.class);
    if (view != null) {
      feedbackButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFeedbackButtonClick();
        }
      });
    }
    // The profile-related views, typically found only in the signed-in layout, are looked up the
    // same optional way.
    target.mUserDisplayNameText = Utils.findOptionalViewAsType(source, R.id.user_display_name_text, "field 'mUserDisplayNameText'", TextView.class);
    target.mUserMoneyText = Utils.findOptionalViewAsType(source, R.id.item_user_money_text, "field 'mUserMoneyText'", TextView.class);
    target.mUserMoneyValueText = Utils.findOptionalViewAsType(source, R.id.item_user_money_value_text, "field 'mUserMoneyValueText'", TextView.class);
    target.mUserPayoutMessageText = Utils.findOptionalViewAsType(source, R.id.item_user_payout_message_text, "field 'mUserPayoutMessageText'", TextView.class);
    target.mUserProfileImage = Utils.findOptionalViewAsType(source, R.id.user_profile_image, "field 'mUserProfileImage'", ImageView.class);
    // The drawer entry rows have no field of their own; they only forward taps to the matching
    // handler when present.
    view = source.findViewById(R.id.item_home);
    if (view != null) {
      itemHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onItemHomeClick();
        }
      });
    }
    view = source.findViewById(R.id.item_location);
    if (view != null) {
      itemLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onItemLocationClick();
        }
      });
    }
    view = source.findViewById(R.id.item_help);
    if (view != null) {
      itemHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onItemHelpClick();
        }
      });
    }
    view = source.findViewById(R.id.item_settings);
    if (view != null) {
      itemSettingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onItemSettingsClick();
        }
      });
    }
    view = source.findViewById(R.id.item_user_history);
    if (view != null) {
      itemUserHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserHistoryButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.item_user_money);
    if (view != null) {
      itemUserMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserPayoutButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.item_user_data);
    if (view != null) {
      itemUserDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMyDataButtonClick();
        }
      });
    }
  }

  /**
   * Must follow the constructor and runs at most once; detaches only the listeners that were
   * actually attached.
   */
  @Override
  public void unbind() {
    HomeDrawerPartView target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerGuruHead = null;
    target.mHomeText = null;
    target.mLocationText = null;
    target.mLocationInfoShort = null;
    target.mUserDataText = null;
    target.mUserHistoryText = null;
    target.mHelpText = null;
    target.mSettingsText = null;
    target.mSettingsSubText = null;
    // Button fields are cleared even if their views were never found, since assigning null again
    // is harmless.
    target.mSignInButton = null;
    target.mSignOutButton = null;
    target.mFeedbackButton = null;
    target.mUserDisplayNameText = null;
    target.mUserMoneyText = null;
    target.mUserMoneyValueText = null;
    target.mUserPayoutMessageText = null;
    target.mUserProfileImage = null;

    // Null checks are needed because views missing from the bound layout were never stored or
    // given listeners.
    if (signInButtonView != null) {
      signInButtonView.setOnClickListener(null);
      signInButtonView = null;
    }
    if (signOutButtonView != null) {
      signOutButtonView.setOnClickListener(null);
      signOutButtonView = null;
    }
    if (feedbackButtonView != null) {
      feedbackButtonView.setOnClickListener(null);
      feedbackButtonView = null;
    }
    if (itemHomeView != null) {
      itemHomeView.setOnClickListener(null);
      itemHomeView = null;
    }
    if (itemLocationView != null) {
      itemLocationView.setOnClickListener(null);
      itemLocationView = null;
    }
    if (itemHelpView != null) {
      itemHelpView.setOnClickListener(null);
      itemHelpView = null;
    }
    if (itemSettingsView != null) {
      itemSettingsView.setOnClickListener(null);
      itemSettingsView = null;
    }
    if (itemUserHistoryView != null) {
      itemUserHistoryView.setOnClickListener(null);
      itemUserHistoryView = null;
    }
    if (itemUserMoneyView != null) {
      itemUserMoneyView.setOnClickListener(null);
      itemUserMoneyView = null;
    }
    if (itemUserDataView != null) {
      itemUserDataView.setOnClickListener(null);
      itemUserDataView = null;
    }
  }
}
