/*
 * Routes clicks on a map-based location picker to four behaviours chosen by the action code. These
 * are: dismiss the activity's dialog, request the device's last known location, save the picked
 * location manually, or switch to automatic location. The two saving branches share one sequence
 * on the presenter. They update the location repository, then dispose and resubscribe the
 * presenter's subscriptions. In init mode they also dispatch tracking event 1301 and mark location
 * setup done. Finally they hand a LocationChangedEvent to Tg.d_2.b() and finish the view. Both
 * saving branches do nothing unless the activity holds locationDetails and the presenter still has
 * a view.
 */
package app.ui;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.location.LocationServices;

import network.ApiClient;
import app.callbacks.BranchedLambda;
import app.geocode.SystemGeocoderTask;
import app.presenter.AppUtilsKt;
import app.presenter2.LocationSetPresenter;
import app.presenter3.MultiCallback;
import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.presenter2.ErrorConsumer;
import app.navigation.LocationChangedEvent;

import com.velvalix.app.model.manip.LocationDetailsInfo;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LocationSetMapActivity;

import java.util.Locale;

public final class LocationSetMapClickListener implements View.OnClickListener {

    public final int action;
    public final LocationSetMapActivity activity;

    public LocationSetMapClickListener(LocationSetMapActivity this$0, int action) {
        this.action = action;
        this.activity = this$0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LocationSetMapActivity this$0 = this.activity;
        switch (action) {
            case 0: {
                int noFlag = LocationSetMapActivity.NO_FLAG;
                R1.k alertDialog = this$0.dialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Nulling the field after dismissal means a second click finds no dialog and does
                // nothing.
                this$0.dialog = null;
                return;
            }
            case 1: {
                int noFlag = LocationSetMapActivity.NO_FLAG;
                // Without location permission, this click only launches the activity's permission
                // request. With permission but no map controller, a toast is shown, and the null
                // controller then skips the lookup.
                if (AppUtilsKt.hasLocationPermission(this$0)) {
                    if (this$0.getMapController() == null) {
                        Toast.makeText(this$0, 2132017738, 0).show();
                    }
                    g4.d_2 locationClient = this$0.getMapController();
                    if (locationClient != null) {
                        // The last known location of the fused location client (its call 2414).
                        z4.n_2 task = new z4.n_2(LocationServices.getFusedLocationProviderClient(this$0).getLastLocation());
                        if (task != null) {
                            // getLastLocation returns a task, so the location arrives later. It
                            // goes to a LocationSetMapFunction bound to the activity, wrapped in a
                            // ListenerDispatcher, and this method returns before the location is
                            // known.
                            task.f(z4.i_2.a, new ListenerDispatcher(3, new LocationSetMapFunction(this$0, 1)));
                        }
                    }
                } else {
                    androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = this$0.getPermissionLauncher();
                    AppUtilsKt.requestLocationPermission(permissionLauncher);
                }
                return;
            }
            case 2: {
                int noFlag = LocationSetMapActivity.NO_FLAG;
                if (this$0.locationDetails != null) {
                    LocationSetPresenter locationSetPresenter = (LocationSetPresenter) this$0.presenterHolder.getPresenter();
                    LocationDetailsInfo locationDetailsInfo = this$0.locationDetails;
                    locationSetPresenter.getClass();
                    if (locationSetPresenter.view == null) {
                        return;
                    }
                    // The Location uses the provider name location_picker, and only its latitude
                    // and longitude are set from the picked details.
                    Location location = new Location("location_picker");
                    location.setLatitude(locationDetailsInfo.getLatitude());
                    location.setLongitude(locationDetailsInfo.getLongitude());
                    if (TextUtils.isEmpty(locationDetailsInfo.getPostalCode())) {
                        // Without a postal code the coordinates are geocoded on a background thread first.
                        LocationRepository locationRepository = locationSetPresenter.getLocationRepository();
                        locationRepository.settings.getClass();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        ApiClient apiClient = locationRepository.apiClient;
                        Locale locale = Locale.getDefault();
                        // The geocoder task gets the repository's application context and API
                        // client, the device's default locale, and the picked coordinates.
                        SystemGeocoderTask geocoderTask = new SystemGeocoderTask(locationRepository.appContext, locale, latitude, longitude, apiClient);
                        xe.i_2 single = new Ke.c_2(geocoderTask).e(if_.f_2.b).b(ze.b_2.a());
                        BranchedLambda onGeocoded = new BranchedLambda(locationRepository, 27, location);
                        MultiCallback onSuccess = new MultiCallback(27, onGeocoded);
                        ErrorConsumer onError = new ErrorConsumer(0);
                        // Subscribing starts the geocode. A success passes through MultiCallback
                        // into a BranchedLambda that holds the repository and the location, and a
                        // failure goes to ErrorConsumer.
                        single.c(new Ge.c_2(onSuccess, onError));
                    } else {
                        // With a postal code, the location is stored directly together with that
                        // code and the city, and geocoding is skipped.
                        locationSetPresenter.getLocationRepository().setManualLocation(location, locationDetailsInfo.getPostalCode(), locationDetailsInfo.getCity());
                    }
                    // Disposing first and then resubscribing reattaches the presenter to the
                    // repositories after the location change.
                    locationSetPresenter.disposeSubscriptions();
                    locationSetPresenter.subscribeRepositories();
                    if (locationSetPresenter.locationInitMode) {
                        app.shopping.TrackingRepository analyticsTracker = locationSetPresenter.mTrackingRepository;
                        // The event records the seconds since the prompt scheduler started, type
                        // "manually" and the presenter's source. After dispatching it,
                        // markLocationInitDone records that setup is finished.
                        AppTrackingEvent source = new AppTrackingEvent(1301).withParam("Duration", Integer.valueOf(locationSetPresenter.promptScheduler.getTotalSecondsSinceStart())).withParam("Type", "manually").withSource(locationSetPresenter.source);
                        analyticsTracker.dispatchTrackingEvent(source);
                        AppPreferences appPreferences = locationSetPresenter.appPreferences;
                        appPreferences.markLocationInitDone();
                    }
                    Tg.d_2.b().h(new LocationChangedEvent());
                    ActivityHost activityHost = (ActivityHost) locationSetPresenter.view;
                    if (activityHost != null) {
                        activityHost.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int noFlag = LocationSetMapActivity.NO_FLAG;
                if (this$0.locationDetails != null) {
                    LocationSetPresenter locationSetPresenter2 = (LocationSetPresenter) this$0.presenterHolder.getPresenter();
                    if (locationSetPresenter2.view == null) {
                        return;
                    }
                    // Automatic mode takes no coordinates. Here locationDetails is only checked
                    // for presence and is never read.
                    locationSetPresenter2.getLocationRepository().useAutomaticLocation();
                    locationSetPresenter2.disposeSubscriptions();
                    locationSetPresenter2.subscribeRepositories();
                    if (locationSetPresenter2.locationInitMode) {
                        app.shopping.TrackingRepository analyticsTracker2 = locationSetPresenter2.mTrackingRepository;
                        // This is the same event 1301 as the manual branch, except that its type
                        // is "automatically".
                        AppTrackingEvent source2 = new AppTrackingEvent(1301).withParam("Duration", Integer.valueOf(locationSetPresenter2.promptScheduler.getTotalSecondsSinceStart())).withParam("Type", "automatically").withSource(locationSetPresenter2.source);
                        analyticsTracker2.dispatchTrackingEvent(source2);
                        AppPreferences appPreferences2 = locationSetPresenter2.appPreferences;
                        appPreferences2.markLocationInitDone();
                    }
                    Tg.d_2.b().h(new LocationChangedEvent());
                    ActivityHost activityHost2 = (ActivityHost) locationSetPresenter2.view;
                    if (activityHost2 != null) {
                        activityHost2.finish();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
