/*
 * Handles three steps for a LocationSetMapActivity, chosen by kind, each acting on the
 * LocationSetPresenter's view only while the presenter has one. Kind 1 receives a device Location,
 * centres the camera on it once, and starts a reverse-geocode request whose addresses are handed
 * to a new kind-0 instance. Kind 0 shows or hides the activity's button depending on whether the
 * first returned address is valid. Any other kind filters a list of addresses to the configured
 * country and loads them into the activity's search list.
 */
package app.presenter2;

import android.location.Address;
import android.location.Location;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.manip.AddressEntry;
import com.velvalix.app.ui.LocationSetMapActivity;

import java.util.ArrayList;
import java.util.List;

import app.shopping.LocationRepository;
import app.ui.ActivityHost;
import app.binding.ConstraintItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LocationSetLambda extends Lambda implements Function1 {
    public final LocationSetPresenter presenter;
    public final int kind;

    public LocationSetLambda(LocationSetPresenter presenter, int kind) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object param) {
        switch (kind) {

            case 0: { // Button visibility logic
                List list = (List) param;
                LocationSetPresenter self = presenter;

                // A null or empty address list hides the button (8 is View.GONE); only a non-empty
                // list reaches validation.
                if (list == null || list.isEmpty()) {
                    ActivityHost activity = (ActivityHost) self.view;
                    if (activity != null) {
                        ConstraintItemBinding binding = ((LocationSetMapActivity) activity).vb;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                        }
                        ((AppCompatButton) binding.button).setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }

                // Validate address
                LocationRepository repo = self.getLocationRepository();
                // Only the first address is checked, so later entries never affect the button.
                boolean valid = LocationRepository.isValidAddress((Address) list.get(0));

                if (!valid) {
                    ActivityHost activity2 = (ActivityHost) self.view;
                    if (activity2 != null) {
                        ConstraintItemBinding binding2 = ((LocationSetMapActivity) activity2).vb;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                        }
                        ((AppCompatButton) binding2.button).setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }

                // A valid first address makes the button visible (0 is View.VISIBLE).
                ActivityHost activity3 = (ActivityHost) self.view;
                if (activity3 != null) {
                    ConstraintItemBinding binding3 = ((LocationSetMapActivity) activity3).vb;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                    }
                    ((AppCompatButton) binding3.button).setVisibility(0);
                }
                return Unit.INSTANCE;
            }

            case 1: { // Reverse geocode
                Location location = (Location) param;
                LocationSetPresenter self = presenter;

                if (self.view != null) {
                    // needsLocation makes the camera jump only on the first location after the
                    // flag was set; clearing it stops later updates from re-centring the map.
                    if (self.needsLocation) {
                        // checkNotNull throws on a null location before the camera moves.
                        Intrinsics.checkNotNull(location);
                        ((LocationSetMapActivity) self.view).moveCamera(
                                new LatLng(location.getLatitude(), location.getLongitude()),
                                LocalConfig.LOCATION_PICKER_DEFAULT_ZOOM
                        );
                        self.needsLocation = false;
                    }

                    // The reverse geocode runs even when needsLocation is false, so every location
                    // update refreshes the button state.
                    LocationRepository repo = self.getLocationRepository();
                    xe.i_2 chain = repo
                            .reverseGeocode(
                                    location.getLatitude(),
                                    location.getLongitude()
                            )
                            .e(if_.f_2.b)
                            .b(ze.b_2.a());

                    // A new kind-0 lambda bound to the same presenter receives the geocoded
                    // address list.
                    Function1 dispatchLambda = new LocationSetLambda(self, 0);
                    DispatchingConsumer consumer = new DispatchingConsumer(17, dispatchLambda);
                    // Geocoding failures go to a separate ErrorConsumer, so kind 0 never sees an
                    // error.
                    ErrorConsumer failure = new ErrorConsumer(23);

                    chain.c(new Ge.c_2(consumer, failure));
                }

                return Unit.INSTANCE;
            }

            default: { // Address parsing
                List results = (List) param;
                LocationSetPresenter self = presenter;

                // The whole parse is skipped when the presenter has no view, so results arriving
                // after detach are discarded.
                if (self.view != null) {
                    ArrayList<AddressEntry> filtered = new ArrayList<>();

                    // Country codes are compared ignoring case, and addresses with no country code
                    // are dropped; if the configured code were "FR", both "fr" and "FR" would be
                    // kept.
                    for (Address address : (List<Address>) results) {
                        if (address.getCountryCode() != null &&
                            StringsKt.equals(
                                    address.getCountryCode(),
                                    LocalConfig.LOCATION_COUNTRY_CODE,
                                    true)) {

                            filtered.add(new AddressEntry(address));
                        }
                    }

                    ActivityHost host = (ActivityHost) self.view;
                    if (host != null) {
                        LocationSetMapActivity map = (LocationSetMapActivity) host;
                        // items is replaced even while searchAdapter is null.
                        map.items = filtered;

                        // The adapter is cleared before refilling, so it ends up holding exactly
                        // the filtered entries, in the order the addresses arrived.
                        if (map.searchAdapter != null) {
                            map.searchAdapter.clear();
                        }
                        if (map.searchAdapter != null) {
                            map.searchAdapter.addAll(filtered);
                        }
                        if (map.searchAdapter != null) {
                            map.searchAdapter.notifyDataSetChanged();
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
