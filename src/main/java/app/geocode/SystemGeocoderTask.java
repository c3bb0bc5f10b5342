/*
 * Looks up an address for one coordinate with the platform Geocoder. If a feature flag forces it
 * off, no Geocoder is present, nothing is found, or the lookup fails, it hands the work to
 * ApiReverseGeocoder. Every one of these cases becomes an exception that takes the same fallback
 * path, so success and fallback both report to one target.
 */
package app.geocode;

import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.cache.delegate.TaggedWrapper;

import if_.f_2;

import java.util.List;
import java.util.Locale;

import Ke.b_2;
import Ke.c_2;

import xe.k;

import network.ApiClient;

public final class SystemGeocoderTask implements k {
    public final Context context;
    public final double latitude;
    public final double longitude;
    public final Locale locale;
    public final ApiClient api;

    public SystemGeocoderTask(Context context, Locale locale, double d, double d2, ApiClient apiClient) {
        this.context = context;
        this.latitude = d;
        this.longitude = d2;
        this.locale = locale;
        this.api = apiClient;
    }

    @Override
    public final void g(b_2 target) {
        try {
            // The flag forces the fallback by throwing straight into the catch block.
            if (FeatureFlags.instance.isEnabled(FeatureFlag.FF_ALWAYS_USE_FALLBACK_GEO_REVERSE)) {
                throw new Exception("Always use fallback geocoder is turned ON.");
            }
            if (!Geocoder.isPresent()) {
                throw new Exception("System geocoder not available.");
            }
            // maxResults is 1, so the list emitted on success holds exactly one address.
            List<Address> fromLocation = new Geocoder(this.context, this.locale).getFromLocation(this.latitude, this.longitude, 1);
            if (fromLocation.isEmpty()) {
                throw new Exception("No addresses found with system geocoder.");
            }
            if (!target.d()) {
                target.e(fromLocation);
                target.b();
            }
        } catch (Exception e) {
            // The fallback is started only while the target is still live, and its result reaches
            // the target through TaggedWrapper. The caller never sees the system geocoder's error,
            // and a failing API lookup yields an empty list.
            if (!target.d()) {
                // Fall back to reverse geocoding through the API.
                new c_2(new ApiReverseGeocoder(this.latitude, this.longitude, this.api)).e(f_2.b).c(new TaggedWrapper(18, target));
            }
        }
    }
}
