package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.shopping.ConsentManager;
import app.shopping.TrackingRepository;

/**
 * Presenter of the consent settings page (the second layer of the consent banner, opened from the
 * settings). It loads nothing itself: DispatchingConsumer.trackSettingsPage tracks the page and
 * opens the banner, and app.tasks.PresenterAction kind 18 publishes the consents once it closes.
 */
public final class SettingsPresenter2 extends LoadingPresenter {
    public TrackingRepository mTrackingRepository;
    public ConsentManager mUserConsentRepository;

    @Override
    public final void loadData() {
    }
}
