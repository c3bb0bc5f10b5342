package gms;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Google Play services are installed in at least a given version. */
public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /** 0 (ConnectionResult.SUCCESS) when available, else the ConnectionResult code of the problem. */
    public int checkAvailability(int minimumVersionCode, Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minimumVersionCode);
    }
}
