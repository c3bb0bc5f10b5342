/*
 * Connects a HomeActivity to the views of its inflated layout. The constructor looks up each view
 * by id in source, casts it and stores it in the matching activity field. It then routes taps on
 * the legal-on dismiss button to the activity's onLegalOnDismissButtonClick. unbind undoes these
 * steps, so it must run after the constructor and only once. Required lookups throw while binding
 * if a view is absent, but the two world-teaser lookups accept a layout that lacks them.
 */
package com.velvalix.app.ui;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private HomeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor attached it
   * to.
   */
  private View legalOnDismissButtonView;

  /**
   * source is the root searched for every id; the activity's fields hold their views as soon as
   * this returns.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_container, "field 'mHomeDrawer'", HomeDrawerPartView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLocationInitLayout = Utils.findRequiredViewAsType(source, R.id.location_init, "field 'mLocationInitLayout'", ViewGroup.class);
    target.mLocationInitText = Utils.findRequiredViewAsType(source, R.id.location_init_text, "field 'mLocationInitText'", TextView.class);
    target.mLceContent = Utils.findRequiredViewAsType(source, R.id.lce_content, "field 'mLceContent'", ViewGroup.class);
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'mMainScrollView'", ScrollView.class);
    target.mTapPrimary = Utils.findRequiredViewAsType(source, R.id.tap_primary, "field 'mTapPrimary'", TapTeaserPartView.class);
    target.mTapCashback = Utils.findRequiredViewAsType(source, R.id.tap_cashback, "field 'mTapCashback'", TapCashbackPartView.class);
    // Optional lookups leave the field null when the layout lacks the id, so activity code must
    // null-check mTapWorldsOf and mTapWorldsOfWide before using them.
    target.mTapWorldsOf = Utils.findOptionalViewAsType(source, R.id.tap_world, "field 'mTapWorldsOf'", TapWorldsOfPartView.class);
    target.mTapWorldsOfWide = Utils.findOptionalViewAsType(source, R.id.tap_world_wide, "field 'mTapWorldsOfWide'", TapWorldsOfWidePartView.class);
    target.mTopLeafletsSushi = Utils.findRequiredViewAsType(source, R.id.top_leaflets, "field 'mTopLeafletsSushi'", LeafletSushiPartView.class);
    target.mInContentPromptContainer = Utils.findRequiredViewAsType(source, R.id.in_content_prompt_container, "field 'mInContentPromptContainer'", LinearLayout.class);
    target.mTapCampaignPartView = Utils.findRequiredViewAsType(source, R.id.tap_campaign, "field 'mTapCampaignPartView'", TapCampaignPartView.class);
    target.mOfferGridPartView = Utils.findRequiredViewAsType(source, R.id.top_offers, "field 'mOfferGridPartView'", OfferGridPartView.class);
    target.mLegalOnContainer = Utils.findRequiredViewAsType(source, R.id.legal_on_container, "field 'mLegalOnContainer'", ViewGroup.class);
    target.mLegalOnTextView = Utils.findRequiredViewAsType(source, R.id.legal_on_text, "field 'mLegalOnTextView'", TextView.class);
    // The plain view is fetched first because it serves two roles, as the cast button field and as
    // the target of the click listener.
    view = Utils.findRequiredView(source, R.id.legal_on_dismiss_button, "field 'mLegalOnDismissButton' and method 'onLegalOnDismissButtonClick'");
    target.mLegalOnDismissButton = Utils.castView(view, R.id.legal_on_dismiss_button, "field 'mLegalOnDismissButton'", Button.class);
    legalOnDismissButtonView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps, so the activity handler
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalOnDismissButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through still marks the
    // binding as used.
    this.target = null;

    target.mHomeDrawer = null;
    target.mDrawerLayout = null;
    target.mLocationInitLayout = null;
    target.mLocationInitText = null;
    target.mLceContent = null;
    target.mMainScrollView = null;
    target.mTapPrimary = null;
    target.mTapCashback = null;
    target.mTapWorldsOf = null;
    target.mTapWorldsOfWide = null;
    target.mTopLeafletsSushi = null;
    target.mInContentPromptContainer = null;
    target.mTapCampaignPartView = null;
    target.mOfferGridPartView = null;
    target.mLegalOnContainer = null;
    target.mLegalOnTextView = null;
    target.mLegalOnDismissButton = null;

    // Removing the listener stops the button from keeping the anonymous listener, and through it
    // the activity, reachable after unbind.
    legalOnDismissButtonView.setOnClickListener(null);
    legalOnDismissButtonView = null;
  }
}
