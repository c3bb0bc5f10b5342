package com.velvalix.app.presenter;

import android.os.Build;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.SettingsMainBase;

import javax.inject.Inject;

/**
 * Settings screen presenter. It loads no remote data, so loadData stays empty and the view is
 * filled from preferences alone.
 */
public class SettingsMainPresenter extends LCEPresenterBase<SettingsMainBase> {

    @Inject GlobalPrefsRepository globalPrefsRepository;
    @Inject TrackingRepository trackingRepository;

    @Override
    protected void onTakeView(SettingsMainBase view) {
        super.onTakeView(view);

        // The page event is sent on every onTakeView, so each reattach of a view is counted again.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings page"));

        refreshTrackingState();
    }

    @Override
    public void loadData() {

    }

    public void getLoading() {
        if (getView() == null) return;
        // Picks the settings route by platform level: API 26 (O) and newer use one path, older
        // releases the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            navigationManager.openSettingsApi26(getView());
        } else {
            navigationManager.openSettingsLegacy(getView());
        }
    }

    public void shareApp() {
        if (getView() == null) return;
        navigationManager.shareApp(getView(), "Settings page");
    }

    public void openPlayStore() {
        if (getView() == null) return;
        navigationManager.openUrl(getView(), "market://details?id=com.velvalix.android");
    }

    public void openGalleryForResult() {
        if (getView() == null) return;
        // Gallery, camera and file picker each use their own request code (100, 101, 102); keep
        // them distinct so a returned result can be matched to its source.
        navigationManager.openForResult(getView(), 100);
    }

    public void openCameraForResult() {
        if (getView() == null) return;
        navigationManager.openForResult(getView(), 101);
    }

    public void openFilePickerForResult() {
        if (getView() == null) return;
        navigationManager.openForResult(getView(), 102);
    }

    public void acceptTracking() {
        if (getView() == null) return;
        // The flag is persisted first, then the view is redrawn from preferences.
        globalPrefsRepository.setTrackingAccepted(true);
        refreshTrackingState();
    }

    private void refreshTrackingState() {
        if (getView() == null) return;
        // The second argument is always false from this presenter.
        getView().showItems(globalPrefsRepository.isDebugUnlocked(), false);
    }



    //region nav items

    public void openPrivacyPolicy() {
        if (getView() == null) return;
        navigationManager.openPrivacyPolicy(getView());
    }

    public void openTermsOfUse() {
        if (getView() == null) return;
        navigationManager.openTermsOfUse(getView());
    }


    //endregion

}
