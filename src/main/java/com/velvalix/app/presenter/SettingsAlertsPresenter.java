/*
 * Presenter for the alert settings page: when the view is taken, it sends a page-view event and
 * sets the switches for reminder list alerts, favorite alerts and push notifications from the
 * global preferences. Each setter saves its switch and sends a tracking event. The reminder and
 * favorites setters also cancel their background job and schedule it again only when enabled.
 * While no view is attached, every setter does nothing.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.ui.SettingsAlertsBase;

public class SettingsAlertsPresenter extends LCEPresenterBase<SettingsAlertsBase> {

    TrackingRepository trackingRepository;

    InContentPromptRepository inContentPromptRepository;

    GlobalPrefsRepository globalPrefsRepository;

    /**
     * Nothing to load; the switch states are read in onTakeView.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void onTakeView(SettingsAlertsBase settingsAlertsBase) {
        super.onTakeView(settingsAlertsBase);

        if (getView() == null) {
            return;
        }

        AppTrackingEvent event = new AppTrackingEvent(9300, "Settings alerts page");
        trackingRepository.dispatchTrackingEvent(event);

        getView().setAlertStates(
                globalPrefsRepository.isShoppingListAlertsEnabled(),
                globalPrefsRepository.isFavoriteAlertsEnabled(),
                globalPrefsRepository.isPushNotificationsEnabled());
        getView().showContent();
    }

    public void setPushNotifications(boolean enabled) {

        if (getView() == null) {
            return;
        }

        globalPrefsRepository.setPushNotificationsEnabled(enabled);
        // Only the push notification switch also updates a tracked user state.
        trackingRepository.updateTrackingState(new AppTrackingState("Push notifications").withBoolean(enabled).set());
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(6001).addProperty("Push notifications enabled", enabled));
    }

    public void setReminderListEnabled(boolean enabled) {

        if (getView() == null) {
            return;
        }

        globalPrefsRepository.setShoppingListAlertsEnabled(enabled);
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(6001).addProperty("Reminder list enabled", enabled));

        // The job is cancelled on every change and scheduled again only when enabled, so the
        // scheduled state follows the switch.
        MgJobManager.cancelReminderJob();

        if (enabled) {
            MgJobManager.scheduleReminderJob();
        }
    }

    public void setFavoritesEnabled(boolean enabled) {

        if (getView() == null) {
            return;
        }

        globalPrefsRepository.setFavoriteAlertsEnabled(enabled);
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(6001).addProperty("Favorites enabled", enabled));

        // Same cancel-then-schedule order as the reminder job, using the default schedule for the
        // favorites check.
        MgJobManager.cancelFavoriteLeafletCheck();

        if (enabled) {
            MgJobManager.scheduleFavoriteLeafletCheckDefault();
        }
    }
}
