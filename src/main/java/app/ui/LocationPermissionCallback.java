/*
 * Handles the fine-location permission result for DefaultLocationFragment and the dialog that can
 * follow a refusal. A Boolean result from the activity-result API is passed to onClick. On a
 * grant, the LocationPresenter switches its repository to automatic location, logs a tracking
 * event with the onboarding time and requests a location. On a refusal, if Android says a
 * rationale should be shown, an alert is built whose w listener is a new instance of this class,
 * so that its j callback opens the app settings. A refusal without a rationale does nothing.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import app.callback.ClickListener;
import app.holder.AppTrackingEvents;
import app.navigation.Navigator;
import app.presenter2.LocationPresenter;
import app.shopping.AnalyticsTracker;
import app.shopping.DialogClickListener;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class LocationPermissionCallback implements ClickListener, R1.j,
        androidx.activity.result.ActivityResultCallback<Boolean> {

    /**
     * Supplies the presenter, context, strings and rationale check to all three entry points.
     */
    public final DefaultLocationFragment fragment;

    public LocationPermissionCallback(DefaultLocationFragment fragment) {
        this.fragment = fragment;
    }

    // Negative button of the rationale dialog: opens the app settings.
    @Override
    public void j(R1.k alertDialog, R1.c_2 whichDialog) {
        BaseFragment2 baseFragment = fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // The dialog is only null-checked, and the whichDialog argument is never read, so every
        // call opens the settings.
        Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
        LocationPresenter presenter = (LocationPresenter) baseFragment.presenterProvider.getPresenter();
        Navigator.openAppSettings(presenter.view);
    }

    // The permission result is handled as a click value.
    @Override
    public void onActivityResult(Boolean granted) {
        onClick(granted);
    }

    // Receives whether the location permission was granted.
    @Override
    public void onClick(Object obj) {
        Boolean granted = (Boolean) obj;
        DefaultLocationFragment locationFragment = fragment;
        Intrinsics.checkNotNullParameter(locationFragment, "this$0");
        // A null result throws NullPointerException here, before either branch runs.
        Intrinsics.checkNotNull(granted);
        if (granted.booleanValue()) {
            LocationPresenter presenter = (LocationPresenter) locationFragment.presenterProvider.getPresenter();
            LocationRepository locationRepository = presenter.locationRepository;
            // Dependencies are checked in order, and an unset one throws
            // UninitializedPropertyAccessException naming it; if only the tracking repository is
            // missing, useAutomaticLocation has already run.
            if (locationRepository != null) {
                locationRepository.useAutomaticLocation();
                app.shopping.TrackingRepository trackingRepository = presenter.trackingRepository;
                if (trackingRepository != null) {
                    // Event code 1301 carries the onboarding duration in seconds as a Double, the
                    // type "automatically" and the onboarding page as its source.
                    AppTrackingEvent event = new AppTrackingEvent(1301);
                    OnboardingStore onboardingRepo = presenter.onboardingStore;
                    if (onboardingRepo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
                        throw null;
                    }
                    trackingRepository.dispatchTrackingEvent(event.withParam("Duration", Double.valueOf(onboardingRepo.elapsedSeconds)).withParam("Type", "automatically").withSource("Onboarding page"));
                    Ge.c_2 disposable = presenter.locationSubscription;
                    // An earlier subscription is handed to DisposableHelper.dispose before requestLocation starts
                    // a new one.
                    if (disposable != null && !disposable.d()) {
                        // Read again from the presenter and null-checked before disposal.
                        Ge.c_2 disposable2 = presenter.locationSubscription;
                        Intrinsics.checkNotNull(disposable2);
                        DisposableHelper.dispose(disposable2);
                    }
                    // A location is requested whether or not an old subscription existed.
                    presenter.requestLocation();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
            throw null;
        } else if (locationFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            // Fills three string resources and two listeners: DialogClickListener kind 14 in v,
            // and in w a fresh LocationPermissionCallback whose j opens the settings.
            R1.g_2 alertDialogBuilder = new R1.g_2(locationFragment.requireContext());
            alertDialogBuilder.b(locationFragment.getString(2132017953));
            alertDialogBuilder.m = locationFragment.getString(2132017421);
            alertDialogBuilder.o = locationFragment.getString(2132017952);
            alertDialogBuilder.v = new DialogClickListener(14);
            alertDialogBuilder.w = new LocationPermissionCallback(locationFragment);
            // When the view held in create.a is not null, it gets a drawable resource as its
            // background.
            R1.k create = alertDialogBuilder.j();
            View view = create.a;
            if (view != null) {
                view.setBackground(androidx.core.content.ContextCompat.getDrawable(locationFragment.requireContext(), 2131230895));
            }
            Window window = create.getWindow();
            // The window can be null; when it exists, AppTrackingEvents.setWindowFlags is called
            // with 0.
            if (window != null) {
                AppTrackingEvents.setWindowFlags(0, window);
            }
        }
    }
}
