/*
 * Binds four ExperimentalActivity views to click handlers only; no activity fields are set. The
 * views are kept privately so unbind can detach their listeners. Each lookup is required, so the
 * layout must contain all four ids.
 */
package com.velvalix.app.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class ExperimentalActivity_ViewBinding implements Unbinder {
  private ExperimentalActivity target;

  private View viewReminderListCheckAndNotifyJobStart;

  private View viewFavoriteNewLeafletCheckJobStart;

  private View viewFavoriteNewLeafletNotifyJobStart;

  private View viewGeoCampaignPrepStart;

  public ExperimentalActivity_ViewBinding(final ExperimentalActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because this view is a click target and not a field.
    // A missing id makes construction throw with that text.
    view = Utils.findRequiredView(source, R.id.reminder_list_check_and_notify_job_start, "method 'onReminderListCheckAndNotifyJobStartClick'");
    viewReminderListCheckAndNotifyJobStart = view;
    // Debounced: a click arriving before the previous one's posted re-enable has run is ignored.
    // Rapid taps therefore schedule jobs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderListCheckAndNotifyJobStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_new_leaflet_check_job_start, "method 'onFavoriteNewLeafletCheckJobStartClick'");
    viewFavoriteNewLeafletCheckJobStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteNewLeafletCheckJobStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_new_leaflet_notify_job_start, "method 'onFavoriteNewLeafletNotifyJobStartClick'");
    viewFavoriteNewLeafletNotifyJobStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteNewLeafletNotifyJobStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.geo_campaign_prep_start, "method 'onGeoCampignPrepStart'");
    viewGeoCampaignPrepStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGeoCampignPrepStart();
      }
    });
  }

  @Override
  public void unbind() {
    ExperimentalActivity target = this.target;
    // Throws if called twice, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no target fields to clear here; only the four listeners, which hold the activity,
    // are removed.
    viewReminderListCheckAndNotifyJobStart.setOnClickListener(null);
    viewReminderListCheckAndNotifyJobStart = null;
    viewFavoriteNewLeafletCheckJobStart.setOnClickListener(null);
    viewFavoriteNewLeafletCheckJobStart = null;
    viewFavoriteNewLeafletNotifyJobStart.setOnClickListener(null);
    viewFavoriteNewLeafletNotifyJobStart = null;
    viewGeoCampaignPrepStart.setOnClickListener(null);
    viewGeoCampaignPrepStart = null;
  }
}
