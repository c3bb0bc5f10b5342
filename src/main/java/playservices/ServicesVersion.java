package playservices;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The Play services version the app was built against.
 */
public final class ServicesVersion {
    public static final int minimumVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ServicesVersion() {
    }
}
