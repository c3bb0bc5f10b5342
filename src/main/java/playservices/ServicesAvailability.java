package playservices;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Asks Google Play services whether they are available at a minimum version (0 = available).
 */
public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    private ServicesAvailability() {
    }

    public int checkAvailability(int minimumVersion, Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minimumVersion);
    }
}
