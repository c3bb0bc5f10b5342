/*
 * Reverse-geocodes one fixed coordinate through the app's API client rather than the platform
 * geocoder, and turns the returned location record into a single Android Address. fetchAddresses
 * does the blocking work and g wraps it for a reactive emitter. g hands over the list and
 * completes, unless the emitter reports it is already done. The coordinates and client are fixed
 * at construction, so an instance always looks up the same point.
 */
package app.geocode;

import android.location.Address;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.FlightLongClickHandler;
import com.velvalix.app.model.MgLocationFromGeo;

import network.ApiClient;

import app.cache.delegate.DelegatingHolder;

import Ke.b_2;

import xe.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ApiReverseGeocoder implements k {
    public final double latitude;
    public final double longitude;
    public final ApiClient api;

    public ApiReverseGeocoder(double latitude, double longitude, ApiClient api) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.api = api;
    }

    /**
     * Runs the request synchronously through a(). Any exception leaves the list empty, so callers
     * get an empty unmodifiable list instead of an error.
     */
    public final List fetchAddresses() {
        ArrayList list = new ArrayList();
        try {
            ApiClient apiClient = this.api;
            double d = this.latitude;
            double d2 = this.longitude;
            // The field is typed ApiClient but must be an APIClient at runtime; otherwise the
            // ClassCastException lands in the catch below and the result is empty.
            APIClient defaultApiClient = (APIClient) apiClient;
            MgLocationFromGeo mgLocationFromGeo = (MgLocationFromGeo) defaultApiClient.createObservable(2, false, new FlightLongClickHandler(defaultApiClient, d, d2)).a();
            String zipCode = mgLocationFromGeo.getZipCode();
            // Strips the "zip " prefix from the name to get the locality, e.g. name "12345
            // Springfield" with zip "12345" gives "Springfield". A name without that prefix is
            // kept whole.
            String replace = mgLocationFromGeo.getName().replace(zipCode + " ", "");
            Address address = new Address(Locale.getDefault());
            address.setCountryCode(LocalConfig.LOCATION_COUNTRY_CODE);
            address.setCountryName(mgLocationFromGeo.getCountry());
            address.setPostalCode(zipCode);
            address.setLocality(replace);
            // Rebuilds the display line as "zip locality, country", e.g. "12345 Springfield,
            // Country".
            address.setAddressLine(0, zipCode + " " + replace + ", " + mgLocationFromGeo.getCountry());
            address.setLatitude(d);
            address.setLongitude(this.longitude);
            list.add(address);
        } catch (Exception e) {
            // Failure is ignored; an empty list is returned.
            ch.a_2.a.getClass();
            DelegatingHolder.resetAll();
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public final void g(b_2 emitter) {
        try {
            List fetchAddresses = fetchAddresses();
            // Checking d() first means a disposed emitter gets neither the value nor completion.
            // fetchAddresses catches its own failures, so this catch only sees exceptions raised
            // while talking to the emitter.
            if (!emitter.d()) {
                emitter.e(fetchAddresses);
                emitter.b();
            }
        } catch (Exception e) {
            if (!emitter.d()) {
                emitter.c(e);
            }
        }
    }
}
