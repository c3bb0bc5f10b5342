package gms;

import com.google.android.gms.common.GoogleApiAvailability;

/** The Google Play services version the app was built against, the minimum it asks for. */
public final class PlayServicesInfo {
    public static final int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
