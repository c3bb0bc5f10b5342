/*
 * Binds OfferDetailsPageViewActivity's pager and its reminder-list floating button. A tap on the
 * button is routed to the activity's onAddToRlFab. The button view is kept in a field so that
 * unbind can detach the click listener as well as clear the activity fields.
 */
package com.velvalix.app.ui;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class OfferDetailsPageViewActivity_ViewBinding implements Unbinder {
  private OfferDetailsPageViewActivity target;

  private View addToRlFabView;

  public OfferDetailsPageViewActivity_ViewBinding(OfferDetailsPageViewActivity target,
      View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler, so the quoted description names
    // both. castView then checks that the view is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.add_to_rl_fab, "field 'mAddToReminderListFab' and method 'onAddToRlFab'");
    target.mAddToReminderListFab = Utils.castView(view, R.id.add_to_rl_fab, "field 'mAddToReminderListFab'", FloatingActionButton.class);
    addToRlFabView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // onAddToRlFab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToRlFab();
      }
    });
  }

  @Override
  public void unbind() {
    OfferDetailsPageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mAddToReminderListFab = null;

    // Removing the listener matters because that listener refers to the activity. Leaving it
    // attached would keep the activity reachable from the view.
    addToRlFabView.setOnClickListener(null);
    addToRlFabView = null;
  }
}
