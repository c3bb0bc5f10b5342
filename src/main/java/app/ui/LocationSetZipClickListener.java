/*
 * Click handler for the zip-code location screen, where kind selects the action: 0 launches the
 * activity's permission launcher, 1 empties the search field, and any other kind switches the
 * presenter to automatic location. The automatic path runs only while the presenter still has a
 * view. It subscribes to location again, and in init mode it records a tracking event and marks
 * location setup done. It then finishes the screen.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LocationSetZipActivity;

import app.presenter2.LocationSetZipPresenter;
import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.PromptScheduler;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ConstraintItemBinding;
import app.presenter.AppUtilsKt;

public final class LocationSetZipClickListener implements View.OnClickListener {
   public final int kind;
   public final LocationSetZipActivity activity;

   public LocationSetZipClickListener(LocationSetZipActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LocationSetZipActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            f.b_2 pendingAction = activity.permissionLauncher;
            // Throws if the launcher was never assigned, instead of passing null to launch.
            Intrinsics.checkNotNull(pendingAction);
            AppUtilsKt.launch(pendingAction);
            return;
         }
         case 1: {
            ConstraintItemBinding vb = activity.vb;
            // vb is set once the activity's views are bound; a click before that throws with the
            // property name.
            if (vb == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            ((EditText) vb.search).setText("");
            return;
         }
         default: {
            LocationSetZipPresenter presenter = (LocationSetZipPresenter) activity.presenterHolder.getPresenter();
            if (presenter.view != null) {
               presenter.getLocationRepository().useAutomaticLocation();
               // Disposes the current subscriptions before observeLocation subscribes again after
               // the switch to automatic location.
               presenter.disposeSubscriptions();
               presenter.observeLocation();
               // Tracking and marking the location as set happen only in location init mode;
               // each repository must already be set or the access throws.
               if (presenter.locationInitMode) {
                  app.shopping.TrackingRepository trackingRepository = presenter.trackingRepository;
                  if (trackingRepository == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                     throw null;
                  }
                  AppTrackingEvent event = new AppTrackingEvent(1301);
                  PromptScheduler promptRepo = presenter.inContentPromptRepository;
                  if (promptRepo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepo");
                     throw null;
                  }
                  // The event carries the seconds since start from the prompt scheduler as
                  // Duration, the fixed Type automatically, and the presenter's source.
                  trackingRepository.dispatchTrackingEvent(event.withParam("Duration", Integer.valueOf(promptRepo.getTotalSecondsSinceStart()))
                        .withParam("Type", "automatically")
                        .withSource(presenter.source));
                  AppPreferences globalPrefs = presenter.globalPrefsRepository;
                  if (globalPrefs == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                     throw null;
                  }
                  globalPrefs.markLocationInitDone();
               }
               // The screen is finished whether or not init mode applied.
               ActivityHost2 zipView = (ActivityHost2) presenter.view;
               if (zipView != null) {
                  zipView.finish();
               }
            }
            return;
         }
      }
   }
}
