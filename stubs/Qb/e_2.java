// Stands for two library classes that the release build names Qb.e_2: ReactiveLocation's geocode source (not served;
// new e_2(context, locationName, locale, maxResults) emits the addresses that the platform Geocoder finds for the name,
// then completes; without a platform geocoder it fails) and, built with a kind alone, a holder of a pending result.
package Qb;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class e_2 implements xe.k {
    public final int kind;
    public final Context context;
    public final String locationName;
    public final Locale locale;
    public final int maxResults;
    public Object result;

    public e_2(int kind) {
        this.kind = kind;
        this.context = null;
        this.locationName = null;
        this.locale = null;
        this.maxResults = 0;
    }

    public e_2(Context context, String locationName, Locale locale, int maxResults) {
        this.kind = 0;
        this.context = context;
        this.locationName = locationName;
        this.locale = locale;
        this.maxResults = maxResults;
    }

    @Override
    public void g(Ke.b_2 emitter) throws Throwable {
        if (!Geocoder.isPresent()) {
            emitter.f(new IOException("No platform geocoder"));
            return;
        }
        List<Address> addresses = new Geocoder(context, locale).getFromLocationName(locationName, maxResults);
        if (!emitter.d()) {
            emitter.e(addresses);
            emitter.b();
        }
    }
}
