/*
 * Backs the settings screen. On attach it records a page-view tracking event and pushes the
 * current debug-unlock flag to the view. The action methods check that a view is attached and then
 * hand it to navigationManager, which opens a system settings page, the feedback dialog, the store
 * listing URL, a legal content entry, or the debug and experimental screens. globalPrefsRepository
 * holds the only state read and written here, and acceptTracking writes it before re-rendering
 * through refreshTrackingState.
 */
package com.velvalix.app.presenter;

import android.os.Build;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.SettingsMainBase;

import javax.inject.Inject;

public class SettingsMainPresenter extends LCEPresenterBase<SettingsMainBase> {

    @Inject GlobalPrefsRepository globalPrefsRepository;
    @Inject TrackingRepository trackingRepository;

    @Override
    protected void onTakeView(SettingsMainBase view) {
        super.onTakeView(view);

        // The page-view event is dispatched each time onTakeView runs, before the view is
        // populated.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings page"));

        refreshTrackingState();
    }

    @Override
    public void loadData() {

    }

    public void getLoading() {
        if (getView() == null) return;
        // API 26 (O) and later get the per-app notification settings screen, and older releases
        // fall back to openSettingsAlerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            navigationManager.openAppNotificationSettings(getView());
        } else {
            navigationManager.openSettingsAlerts(getView());
        }
    }

    public void shareApp() {
        if (getView() == null) return;
        navigationManager.openFeedbackDialog(getView(), "Settings page");
    }

    public void openPlayStore() {
        if (getView() == null) return;
        navigationManager.openExternalUrl(getView(), "market://details?id=com.velvalix.android");
    }

    public void openGalleryForResult() {
        if (getView() == null) return;
        // Privacy policy, imprint and terms of use are the legal contents 100, 101 and 102.
        navigationManager.openLegalContent(getView(), 100);
    }

    public void openCameraForResult() {
        if (getView() == null) return;
        navigationManager.openLegalContent(getView(), 101);
    }

    public void openFilePickerForResult() {
        if (getView() == null) return;
        navigationManager.openLegalContent(getView(), 102);
    }

    public void acceptTracking() {
        if (getView() == null) return;
        // The flag is persisted first so that refreshTrackingState reads the new value back and
        // the view shows the unlocked items.
        globalPrefsRepository.setDebugUnlocked(true);
        refreshTrackingState();
    }

    private void refreshTrackingState() {
        if (getView() == null) return;
        // The second argument to showItems is false on every call from this presenter.
        getView().showItems(globalPrefsRepository.isDebugUnlocked(), false);
    }



    //region nav items

    public void openPrivacyPolicy() {
        if (getView() == null) return;
        navigationManager.openDebug(getView());
    }

    public void openTermsOfUse() {
        if (getView() == null) return;
        navigationManager.openExperimental(getView());
    }


    //endregion

}
