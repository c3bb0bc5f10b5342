/*
 * Connects a UserSignInActivity to the views inside its root view. The constructor looks up each
 * view by id, stores it in the activity's fields, and attaches click listeners that forward taps
 * on the three sign-in buttons and the sign-out button to the activity's handler methods. The
 * clicked views are also kept here so unbind can later detach their listeners. The constructor
 * must run before the activity reads any bound field. Unbind may run only once, and it nulls those
 * fields and removes the listeners.
 */
package com.velvalix.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.rd.PageIndicatorView;

public class UserSignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UserSignInActivity target;

  /**
   * These four view fields keep the clicked views so unbind can remove their listeners; the
   * sign-out view has no matching field in the activity.
   */
  private View facebookButtonView;

  private View googleButtonView;

  private View sevenPassButtonView;

  private View signOutButtonView;

  public UserSignInActivity_ViewBinding(final UserSignInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted description is used in the message.
    target.mPartLoginSelection = Utils.findRequiredViewAsType(source, R.id.part_login_selection, "field 'mPartLoginSelection'", ViewGroup.class);
    target.mPartLogout = Utils.findRequiredViewAsType(source, R.id.part_sign_out, "field 'mPartLogout'", ViewGroup.class);
    target.mPartOperationInProgress = Utils.findRequiredViewAsType(source, R.id.part_operation_in_progress, "field 'mPartOperationInProgress'", ViewGroup.class);
    target.mProgressWheel = Utils.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mSignInPager = Utils.findRequiredViewAsType(source, R.id.sign_in_pager, "field 'mSignInPager'", ViewPager.class);
    target.mSignInPagerIndicator = Utils.findRequiredViewAsType(source, R.id.sign_in_pager_indicator, "field 'mSignInPagerIndicator'", PageIndicatorView.class);
    // One lookup serves both the field and the click handler, so the stored view is the same
    // object that gets the listener.
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClick'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_button, "field 'mGoogleButton' and method 'onGoogleButtonClick'");
    target.mGoogleButton = Utils.castView(view, R.id.google_button, "field 'mGoogleButton'", Button.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seven_pass_button, "field 'mSevenPassButton' and method 'onSevenPassSignInClick'");
    target.mSevenPassButton = Utils.castView(view, R.id.seven_pass_button, "field 'mSevenPassButton'", Button.class);
    sevenPassButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSevenPassSignInClick();
      }
    });
    target.mUserSignInTermsText = Utils.findRequiredViewAsType(source, R.id.user_sign_in_terms_text, "field 'mUserSignInTermsText'", TextView.class);
    // Sign-out is bound only as a click target; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.sign_out_button, "method 'onSignOutButtonClick'");
    signOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignOutButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields makes a second unbind fail at the check above
    // instead of running again.
    this.target = null;

    target.mPartLoginSelection = null;
    target.mPartLogout = null;
    target.mPartOperationInProgress = null;
    target.mProgressWheel = null;
    target.mSignInPager = null;
    target.mSignInPagerIndicator = null;
    target.mFacebookButton = null;
    target.mGoogleButton = null;
    target.mSevenPassButton = null;
    target.mUserSignInTermsText = null;

    // Removing the listeners detaches the anonymous classes, which hold the activity, from the
    // views.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    sevenPassButtonView.setOnClickListener(null);
    sevenPassButtonView = null;
    signOutButtonView.setOnClickListener(null);
    signOutButtonView = null;
  }
}
