/*
 * Presenter for the alert settings screen. Each attach or showLoading sends a page tracking event,
 * copies the stored alert preferences onto the switches of SettingsAlertsActivity, and then shows
 * content. Nothing is loaded asynchronously, so loadData is empty. The repository getters throw an
 * uninitialized-property exception when injection has not set their field.
 */
package app.presenter2;

import analytics.CashbackInfoBinding;
import androidx.appcompat.widget.SwitchCompat;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.ContentMarker;
import app.work.MgWorkManager;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.SettingsAlertsActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class SettingsAlertsPresenter extends LoadingPresenter {
    public TrackingRepository trackingRepository;

    public AppPreferences globalPrefsRepository;

    public MgWorkManager mgWorkManager;

    @Override
    public void attachView(Object view) {
        showAlertSettings((ContentMarker) view);
    }

    @Override
    public void showLoading(StatefulView view) {
        showAlertSettings((ContentMarker) view);
    }

    @Override
    public void loadData() {
    }

    public final AppPreferences getGlobalPrefsRepository() {
        AppPreferences globalPrefsRepository = this.globalPrefsRepository;
        if (globalPrefsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
            throw null;
        }
        return globalPrefsRepository;
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        return trackingRepository;
    }

    public final void showAlertSettings(ContentMarker view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        // Stops here when no view is attached after the parent call, so nothing is tracked and no
        // switch is set.
        if (this.view == null) {
            return;
        }
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings alerts page", view.getClass().getSimpleName()));
        Object attached = this.view;
        Intrinsics.checkNotNull(attached);
        ContentMarker contentMarker = (ContentMarker) attached;
        // The result of this call is unused; it only throws if the preferences repository was
        // never set, before any switch changes.
        getGlobalPrefsRepository();
        // Both keys default to true, so alerts show as enabled when a key has never been written.
        boolean z2 = getGlobalPrefsRepository().prefs.getBoolean("favorite_alerts_enabled", true);
        boolean z = getGlobalPrefsRepository().prefs.getBoolean("promo_alerts_enabled", true);
        SettingsAlertsActivity activity = (SettingsAlertsActivity) contentMarker;
        // pendingRefresh stays true while the three switches are set from code and is reset
        // afterwards, so anything reading it during those setChecked calls sees true.
        activity.pendingRefresh = true;
        CashbackInfoBinding cashbackInfoBinding = activity.binding;
        if (cashbackInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((SwitchCompat) cashbackInfoBinding.fifthView).setChecked(true);
        // Unlike the switch above, which is always checked, the next two follow the stored
        // favorite and promo alert values.
        CashbackInfoBinding cashbackInfoBinding2 = activity.binding;
        if (cashbackInfoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((SwitchCompat) cashbackInfoBinding2.firstView).setChecked(z2);
        CashbackInfoBinding cashbackInfoBinding3 = activity.binding;
        if (cashbackInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((SwitchCompat) cashbackInfoBinding3.secondView).setChecked(z);
        activity.pendingRefresh = false;
        // The view is read again from the presenter rather than from the parameter, so content is
        // shown on whichever view is attached now.
        Object attached2 = this.view;
        Intrinsics.checkNotNull(attached2);
        ((StatefulActivity) (ContentMarker) attached2).setStateContent();
    }
}
