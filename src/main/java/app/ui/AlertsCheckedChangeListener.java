/*
 * Reacts to one of three alert switches on the settings alerts screen, with mode choosing the
 * switch: 0 for shopping list alerts, 1 for favorites alerts, and any other value for promotional
 * alerts. Each branch does nothing while the activity's pendingRefresh flag is set or while the
 * presenter has no view. Otherwise it stores the new value under a fixed preference key and sends
 * a tracking event with id 6001. The first two branches then cancel their scheduled background
 * work and schedule it again only when the switch is on.
 */
package app.ui;

import android.widget.CompoundButton;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.SettingsAlertsActivity;

import app.presenter2.SettingsAlertsPresenter;
import app.work.MgWorkManager;
import com.velvalix.app.schedule.MgJobManager;

import kotlin.jvm.internal.Intrinsics;

public final class AlertsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged; every value other than 0 and 1 falls to the
     * promotional alerts branch.
     */
    public final int mode;
    public final SettingsAlertsActivity activity;

    public AlertsCheckedChangeListener(SettingsAlertsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final SettingsAlertsActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultId = SettingsAlertsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While pendingRefresh is true the change is dropped entirely: no preference
                // write, no tracking and no scheduling happen.
                if (!activity.pendingRefresh) {
                    SettingsAlertsPresenter settingsAlertsPresenter = (SettingsAlertsPresenter) activity.presenterDelegate.getPresenter();
                    // A null view means the presenter is detached; the switch still shows its new
                    // state, but nothing is stored.
                    if (settingsAlertsPresenter.view != null) {
                        settingsAlertsPresenter.getGlobalPrefsRepository().prefs.putBoolean("shopping_list_alerts_enabled", isChecked);
                        settingsAlertsPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(6001).withParam("Shopping list enabled", Boolean.valueOf(isChecked)));
                        MgWorkManager workManager = settingsAlertsPresenter.mgWorkManager;
                        // mgWorkManager is a late-initialized property; if it is still null, this
                        // throws instead of continuing with a null manager.
                        if (workManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMgWorkManager");
                            throw null;
                        }
                        // The cancel runs whether the switch is turned on or off, and scheduling
                        // follows only when isChecked is true, so turning the switch off always
                        // ends with the work cancelled.
                        workManager.cancelScheduledWork();
                        if (isChecked) {
                            MgWorkManager enabledWorkManager = settingsAlertsPresenter.mgWorkManager;
                            if (enabledWorkManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMgWorkManager");
                                throw null;
                            }
                            MgWorkManager.scheduleWork(enabledWorkManager);
                        }
                    }
                }
                return;
            }
            case 1: {
                int defaultId = SettingsAlertsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.pendingRefresh) {
                    SettingsAlertsPresenter settingsAlertsPresenter = (SettingsAlertsPresenter) activity.presenterDelegate.getPresenter();
                    if (settingsAlertsPresenter.view != null) {
                        settingsAlertsPresenter.getGlobalPrefsRepository().prefs.putBoolean("favorite_alerts_enabled", isChecked);
                        settingsAlertsPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(6001).withParam("Favorites enabled", Boolean.valueOf(isChecked)));
                        // Uses the same cancel-then-maybe-schedule order as branch 0, but through
                        // static MgJobManager calls instead of the presenter's work manager.
                        MgJobManager.cancelFavoriteLeafletCheck();
                        if (isChecked) {
                            MgJobManager.scheduleFavoriteLeafletCheckDefault();
                        }
                    }
                }
                return;
            }
            default: {
                AppTrackingState withBooleanValue;
                int defaultId = SettingsAlertsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.pendingRefresh) {
                    SettingsAlertsPresenter settingsAlertsPresenter = (SettingsAlertsPresenter) activity.presenterDelegate.getPresenter();
                    if (settingsAlertsPresenter.view != null) {
                        settingsAlertsPresenter.getGlobalPrefsRepository().prefs.putBoolean("promo_alerts_enabled", isChecked);
                        // Only this branch also updates a tracking state, marked absolute, besides
                        // sending the event, and it schedules no background work.
                        withBooleanValue = new AppTrackingState("Marketing notifications enabled").withBooleanValue(isChecked);
                        settingsAlertsPresenter.getTrackingRepository().updateTrackingState(withBooleanValue.asAbsolute());
                        settingsAlertsPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(6001).withParam("Push notifications enabled", Boolean.valueOf(isChecked)));
                    }
                }
                return;
            }
        }
    }
}
