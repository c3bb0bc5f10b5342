/*
 * Lets the user set their location by searching zip codes. bindView attaches the activity, stamps
 * the onboarding start time, reads intent options, starts location observation and registers with
 * EventBus. fetchZipPage requests results in pages, and onLocationSelected stores the choice as a
 * manual location, restarts observation, tracks a first-time setup and closes the screen.
 * onDestroy saves the elapsed onboarding seconds, disposes every subscription and the pending
 * request, and unregisters.
 */
package app.presenter2;

import android.location.Location;
import android.os.BaseBundle;
import android.os.SystemClock;

import app.automation.ResultCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.navigation.RefreshConfig;
import presentation.StatefulView;
import presentation.StatefulActivity;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.shopping.PromptScheduler;
import app.ui.ActivityHost2;
import app.ui.PrivacySelectedEvent;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ShoppingListRequest;
import com.velvalix.app.model.MgLocation;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LocationSetZipActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LocationSetZipPresenter extends LoadingPresenter {
    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    public AppPreferences globalPrefsRepository;
    public PromptScheduler inContentPromptRepository;
    public OnboardingStore onboardingRepository;
    public boolean locationInitMode;
    /**
     * Sent as an empty string while null.
     */
    public String zipQuery;
    /**
     * Back to 0 on reset and incremented for each further page.
     */
    public int pageIndex;
    public Disposable pendingRequest;
    /**
     * Set when a request starts; non-reset fetches are skipped while it is true, but reset fetches
     * ignore it.
     */
    public boolean isLoading;
    /**
     * Set by PrivacySelectedEvent, so the next bind finishes the activity.
     */
    public boolean shouldFinishOnClose;
    public String source;
    public Disposable zipSubscription;
    public Disposable locationSubscription;

    public final LocationRepository getLocationRepository() {
        return locationRepository;
    }

    @Subscribe
    public final void onEvent(PrivacySelectedEvent privacySelected) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(privacySelected);
        shouldFinishOnClose = true;
    }

    @Subscribe
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        navigator.getClass();
        Navigator.openMaintenanceMode(this.view);
    }

    @Override
    public final void onDestroy() {
        // Elapsed onboarding time is saved before subscriptions are torn down.
        onboardingRepository.updateElapsedSeconds();
        disposeSubscriptions();
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object object) {
        bindView((ActivityHost2) object);
    }

    @Override
    public final void showLoading(StatefulView activity) {
        bindView((ActivityHost2) activity);
    }

    @Override
    public final void loadData() {
        fetchZipPage(true);
    }

    /**
     * Reset cancels the in-flight request and restarts at page 0. Example: a reset asks for offset
     * 0, and two later page loads ask for offsets 64 then 128.
     */
    public final void fetchZipPage(boolean reset) {
        if (reset) {
            Disposable disposable = pendingRequest;
            if (disposable != null && !disposable.isDisposed()) {
                pendingRequest.dispose();
            }
        }
        if (isLoading && !reset) {
            return;
        }
        isLoading = true;
        if (reset) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        String query = zipQuery == null ? "" : zipQuery;
        // Results are requested in pages of 64 entries.
        int offset = pageIndex * 64;
        APIClient client = (APIClient) apiClient;
        // The handle is kept so a later reset or onDestroy can cancel it. Rows go to
        // ResultCallback with the reset flag and code 10; errors go to LocationZipHandler mode 0.
        pendingRequest = client.createObservable(2, false, new ShoppingListRequest(client, query, offset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionConsumer(new ResultCallback(this, reset, 10), 19),
                        new FunctionConsumer(new LocationZipHandler(this, 0), 20));
    }

    public final void observeLocation() {
        // A non-zero tracking mode adds a live location-update subscription handled by
        // LocationZipHandler mode 2.
        if (RefreshConfig.locationTrackingMode != 0) {
            LocationRepository repository = getLocationRepository();
            ActivityHost2 view = (ActivityHost2) this.view;
            StatefulActivity activity = view != null ? (StatefulActivity) view : null;
            // Without an attached activity no subscription is made.
            if (activity == null) {
                return;
            }
            locationSubscription = repository.observeLocationUpdates(activity)
                    .subscribe(new FunctionConsumer(new LocationZipHandler(this, 2), 18), new ErrorConsumer(24));
        }
        LocationRepository repository = getLocationRepository();
        ActivityHost2 view = (ActivityHost2) this.view;
        StatefulActivity activity = view != null ? (StatefulActivity) view : null;
        if (activity == null) {
            return;
        }
        // Subscribes with no handlers, so emitted values are not used here.
        zipSubscription = repository.observeLocation(activity).subscribe();
    }

    /**
     * Only the two location subscriptions are disposed; pendingRequest is left to its own checks.
     */
    public final void disposeSubscriptions() {
        Disposable disposable = locationSubscription;
        if (disposable != null && !disposable.isDisposed()) {
            locationSubscription.dispose();
        }
        Disposable disposable2 = zipSubscription;
        if (disposable2 != null && !disposable2.isDisposed()) {
            zipSubscription.dispose();
        }
    }

    public final void bindView(ActivityHost2 view) {
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        // Restamped on every bind, so onboarding timing counts from the latest bind.
        onboardingRepository.startTimeMillis = SystemClock.elapsedRealtime();
        if (shouldFinishOnClose) {
            ((ActivityHost2) this.view).finish();
        }
        String defaultSource = "Location set zip page";
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Location set zip page", view.getClass().getSimpleName()));
        BaseBundle extras = ((ActivityHost2) this.view).getIntent().getExtras();
        if (extras != null) {
            locationInitMode = extras.getBoolean("location_init_mode", false);
            String stringExtra = extras.getString("common_source");
            // A missing "common_source" falls back to the page name; without any extras, source
            // keeps its constructor value.
            source = stringExtra != null ? stringExtra : defaultSource;
            if (extras.getBoolean("from_onboarding", false)) {
                ((LocationSetZipActivity) view).setRequestedOrientation(1);
            }
        }
        observeLocation();
        // A view without data shows results; one with data only switches to its content state.
        if (!((StatefulActivity) this.view).hasData) {
            ((LocationSetZipActivity) this.view).showResults();
        } else {
            ((StatefulActivity) this.view).setStateContent();
        }
        EventBus.getDefault().register(this);
    }

    public final void onLocationSelected(MgLocation target) {
        if (this.view == null) {
            return;
        }
        Location location = new Location("location_picker");
        location.setLatitude(target.getLatitude());
        location.setLongitude(target.getLongitude());
        // The manual location carries the first zip code and name, and observation is rebuilt
        // after it is set.
        getLocationRepository().setManualLocation(location, target.getFirstZipCode(), target.getName());
        disposeSubscriptions();
        observeLocation();
        // Only the first-time setup flow tracks event 1301 with seconds since session, type
        // "manually" and the source, then marks setup as done.
        if (locationInitMode) {
            AppTrackingEvent event = new AppTrackingEvent(1301);
            trackingRepository.dispatchTrackingEvent(event.withParam("Duration", Integer.valueOf(inContentPromptRepository.getSecondsSinceSession()))
                    .withParam("Type", "manually")
                    .withSource(source));
            globalPrefsRepository.markLocationInitDone();
        }
        ActivityHost2 view = (ActivityHost2) this.view;
        if (view != null) {
            view.finish();
        }
    }

    public LocationSetZipPresenter() {
        super();
        source = "Location set zip page";
    }

}
