/*
 * Presenter for the notification settings screen. attachView and showLoading both go through
 * attachSettingsView. That method runs the superclass loading step, sends a 9300 tracking event,
 * lets NotificationPermissionChecker decide whether to finish the screen, and then sets the
 * content state. loadData does nothing.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import app.navigation.Navigator;
import app.presenter.NotificationPermissionChecker;
import presentation.StatefulActivity;
import presentation.StatefulView;
import app.shopping.TrackingRepository;
import app.ui.FinishableView;

public final class NotificationSettingsPresenter extends LoadingPresenter {
    public Navigator navigator;
    public TrackingRepository trackingRepository;

    @Override
    public void attachView(Object obj) {
        attachSettingsView((FinishableView) obj);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        attachSettingsView((FinishableView) statefulView);
    }

    /**
     * The view must be both a FinishableView and a StatefulActivity, because it is cast to the
     * latter for the checker and for the content state.
     */
    public final void attachSettingsView(FinishableView finishableView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finishableView, "view");
        super.showLoading(finishableView);
        if (this.view == null) {
            return;
        }
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository != null) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings notifications page", finishableView.getClass().getSimpleName()));
            // Close the screen when the permission check asks for it.
            if (new NotificationPermissionChecker((StatefulActivity) finishableView).check()) {
                // finish() does not end this method, so the content state below is still set.
                finishableView.finish();
            }
            FinishableView settingsView = (FinishableView) this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(settingsView);
            ((StatefulActivity) settingsView).setStateContent();
            return;
        }
        // Reached when trackingRepository was never set; the helper always throws.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }
}
