/*
 * Drives the map screen where a location is set. attachView records a start time, sends tracking
 * event 9300, reads intent extras, subscribes to two repository streams, centres the map on the
 * stored location when the repository mode is 101, and starts a 15-second timeout at most once
 * when no location is known. searchAddress passes non-blank text to a lookup whose result goes to
 * LocationSetLambda. onStop disposes the two stored observers and updates the onboarding store.
 */
package app.presenter2;

import android.location.Location;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Window;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.LocationSetMapActivity;

import java.util.Locale;

import app.holder.AppTrackingEvents;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.shopping.PromptScheduler;
import app.ui.ActivityHost;
import app.ui.LocationSetMapClickListener;
import app.ui.LocationSetMapTask;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import presentation.ContentActivity;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class LocationSetPresenter extends InjectablePresenter {

    public AppPreferences appPreferences;
    public Ge.c_2 geocodeSubscription;

    public LocationRepository mLocationRepository;

    public OnboardingStore mOnboardingRepo;

    public TrackingRepository mTrackingRepository;

    public PromptScheduler promptScheduler;
    public Ge.c_2 locationSubscription;
    /**
     * Starts true and is cleared only when attachView finds location mode 101.
     */
    public boolean needsLocation = true;
    /**
     * Copied from the location_init_mode extra; it stays false when the intent carries no extras.
     */
    public boolean locationInitMode;

    /**
     * Page name used until attachView replaces it with the common_source extra, which falls back
     * to this same text when absent.
     */
    public String source = "Location set page";

    /**
     * Set once the timeout dialog and its task are scheduled, so later attachView calls on this
     * presenter skip that step; nothing in this class resets it.
     */
    public boolean mapTimeoutStarted;

    /**
     * Returns the injected repository, or throws Kotlin's UninitializedPropertyAccessException
     * when injection has not filled it; the throw null after that call is never reached.
     */
    public final LocationRepository getLocationRepository() {
        LocationRepository locationRepository = this.mLocationRepository;
        if (locationRepository != null) {
            return locationRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
        throw null;
    }

    /**
     * Subscribes first to observeLocation and then to observeLocationUpdates, both bound to the
     * current activity, and stores each observer for disposeSubscriptions. The view must be a
     * ContentActivity; with no view the method returns before creating any observer.
     */
    public final void subscribeRepositories() {
        LocationRepository locationRepository = getLocationRepository();
        ActivityHost host = (ActivityHost) this.view;
        ContentActivity contentActivity = host != null ? (ContentActivity) host : null;
        if (contentActivity == null) {
            return;
        }

        LocationSetLambda activityHost2Lambda = new LocationSetLambda(this, 1);
        IndexedConsumer indexedConsumer = new IndexedConsumer(14, activityHost2Lambda);
        ErrorConsumer errorConsumer = new ErrorConsumer(18);
        Ge.c_2 locationObserver = new Ge.c_2(indexedConsumer, errorConsumer);
        locationRepository.observeLocation(contentActivity).c(locationObserver);
        this.locationSubscription = locationObserver;

        // The first observer is already stored at this point, so if the view is gone at this
        // second check, that subscription can still be disposed.
        LocationRepository locationRepository2 = getLocationRepository();
        ActivityHost host2 = (ActivityHost) this.view;
        ContentActivity contentActivity2 = host2 != null ? (ContentActivity) host2 : null;
        if (contentActivity2 == null) {
            return;
        }

        // This observer is built only from ErrorConsumer instances 19 and 20, with no
        // LocationSetLambda.
        Ge.c_2 settingsObserver = new Ge.c_2(new ErrorConsumer(19), new ErrorConsumer(20));
        locationRepository2.observeLocationUpdates(contentActivity2).c(settingsObserver);
        // Despite its name, this field holds the location-updates observer; disposeSubscriptions
        // treats it exactly like locationSubscription.
        this.geocodeSubscription = settingsObserver;
    }

    /**
     * Disposes each stored observer only when it is non-null and its d() returns false. The fields
     * are not cleared afterwards, so the next subscribeRepositories call simply replaces them.
     */
    public final void disposeSubscriptions() {
        Ge.c_2 disposable = this.locationSubscription;
        if (disposable != null && !disposable.d()) {
            Ge.c_2 disposable2 = this.locationSubscription;
            Intrinsics.checkNotNull(disposable2);
            DisposableHelper.dispose(disposable2);
        }
        Ge.c_2 disposable3 = this.geocodeSubscription;
        if (disposable3 != null && !disposable3.d()) {
            Ge.c_2 disposable4 = this.geocodeSubscription;
            Intrinsics.checkNotNull(disposable4);
            DisposableHelper.dispose(disposable4);
        }
    }

    /**
     * Ignores null or blank input. For example, "  ab " ends the loop with i = 2 and length = 3,
     * so the trimmed range is "ab", while "   " leaves an empty range and returns.
     */
    public final void searchAddress(String str) {
        if (str == null) {
            return;
        }
        // Trim leading and trailing whitespace before checking for an empty query
        int length = str.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            // Any character with code 32 or below (space and the control characters) counts as
            // whitespace. The index tested moves from the start position i to the end position
            // length once a non-blank start is found.
            boolean isWhitespace = Intrinsics.compare(str.charAt(!startFound ? i : length), 32) <= 0;
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    i++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                length--;
            }
        }
        if (StringsKt.equals(str.subSequence(i, length + 1).toString(), "", true)) {
            return;
        }

        new LatLngBounds(new LatLng(46.436008d, 17.226518d), new LatLng(49.125836d, 9.084694d));
        LocationRepository locationRepository = getLocationRepository();
        locationRepository.settings.getClass();
        Locale locale = LocalConfig.DEFAULT_LOCALE;
        // The lookup receives the application context, the original untrimmed str, the app's
        // default locale and the number 10.
        Qb.e_2 geocodeCallable = new Qb.e_2(locationRepository.appContext, str, locale, 10);
        xe.i_2 geocodeSingle = new Ke.c_2(geocodeCallable).e(if_.f_2.b).b(ze.b_2.a());

        LocationSetLambda activityHost2Lambda = new LocationSetLambda(this, 2);
        IndexedConsumer indexedConsumer = new IndexedConsumer(16, activityHost2Lambda);
        ErrorConsumer errorConsumer = new ErrorConsumer(22);
        // This observer is not kept in a field, so disposeSubscriptions does not reach it. Results
        // go to LocationSetLambda with id 2.
        geocodeSingle.c(new Ge.c_2(indexedConsumer, errorConsumer));
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
    }

    @Override
    public final void onDestroy() {
        // Matches the .j call in onInit: it uses the same Tg.d_2.b() object and the same
        // presenter.
        Tg.d_2.b().m(this);
    }

    @Override
    public final void onStop() {
        // Observers are disposed first, so a missing onboarding store still throws only after they
        // have been released.
        disposeSubscriptions();
        OnboardingStore onboardingStore = this.mOnboardingRepo;
        if (onboardingStore != null) {
            onboardingStore.updateElapsedSeconds();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
    }

    @Override
    public final void attachView(Object view) {
        ActivityHost host = (ActivityHost) view;
        Intrinsics.checkNotNullParameter(host, "view");
        OnboardingStore onboardingStore = this.mOnboardingRepo;
        if (onboardingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        // Stores SystemClock.elapsedRealtime, in milliseconds since boot, as the start mark;
        // onStop later calls updateElapsedSeconds on the same store.
        onboardingStore.elapsedSeconds = SystemClock.elapsedRealtime();
        TrackingRepository analyticsTracker = this.mTrackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Location set page", host.getClass().getSimpleName()));
        Object currentView = this.view;
        Intrinsics.checkNotNull(currentView);
        BaseBundle extras = ((ActivityHost) currentView).getIntent().getExtras();
        if (extras != null) {
            this.locationInitMode = extras.getBoolean("location_init_mode", false);
            String string = extras.getString("common_source");
            if (string == null) {
                string = "Location set page";
            }
            this.source = string;
            // Orientation value 1 is Android's portrait setting, applied only when from_onboarding
            // is true.
            if (extras.getBoolean("from_onboarding", false)) {
                ((LocationSetMapActivity) host).setRequestedOrientation(1);
            }
        }
        subscribeRepositories();
        // In mode 101 the repository's manualLocation must be set. Its location centres the map at
        // LOCATION_PICKER_DEFAULT_ZOOM, and checkNotNull throws if the data or its location is
        // missing.
        if (getLocationRepository().locationMode == 101) {
            this.needsLocation = false;
            LocationRepository locationRepository = getLocationRepository();
            Location manualLocationData = null;
            if (locationRepository.locationMode == 101) {
                LocationData locationData = locationRepository.manualLocation;
                Intrinsics.checkNotNull(locationData);
                manualLocationData = locationData.getLocation();
            }
            Intrinsics.checkNotNull(manualLocationData);
            ((LocationSetMapActivity) host).moveCamera(
                    new LatLng(manualLocationData.getLatitude(), manualLocationData.getLongitude()),
                    LocalConfig.LOCATION_PICKER_DEFAULT_ZOOM);
        }

        // The timeout is set up only when hasNoLocation is true and this presenter has not started
        // one yet; otherwise attachView ends here.
        if (!getLocationRepository().hasNoLocation() || this.mapTimeoutStarted) {
            return;
        }
        LocationSetMapActivity locationSetMapActivity = (LocationSetMapActivity) host;
        AlertDialogBuilder builder = new AlertDialogBuilder(locationSetMapActivity);
        builder.customView(2131558536, false);
        builder.cancelable = true;
        builder.autoDismiss = true;
        builder.canceledOnTouchOutside = true;
        // The built dialog is stored on the activity before its window is fetched, so the activity
        // keeps it even when getWindow returns null.
        Window window = (locationSetMapActivity.dialog = builder.build()).getWindow();
        if (window != null) {
            AppTrackingEvents.setWindowAnimations(0, window);
        }
        AlertDialog timeoutDialog = (AlertDialog) locationSetMapActivity.dialog;
        Intrinsics.checkNotNull(timeoutDialog);
        timeoutDialog.contentView.setOnClickListener(new LocationSetMapClickListener(locationSetMapActivity, 0));
        Handler timeoutHandler = locationSetMapActivity.timeoutHandler;
        // Removing every pending callback first leaves exactly one timeout task on this handler;
        // the new task runs 15000 ms, or 15 seconds, later.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(new LocationSetMapTask(locationSetMapActivity, 1), 15000L);
        this.mapTimeoutStarted = true;
    }

    /**
     * Handles every NavigationEvent the same way, whatever its content, by opening maintenance
     * mode for the view held at that moment.
     */
    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        Object currentView = this.view;
        // getClass() throws NullPointerException here if navigator is null.
        navigator.getClass();
        Navigator.openMaintenanceMode(currentView);
    }
}
