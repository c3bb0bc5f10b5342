/*
 * Single-method callback that AirshipReadyAction calls with a UAirship object.
 */
package app.airship.deeplink;

import com.urbanairship.UAirship;

public interface AirshipReadyListener {
    void onAirshipReady(UAirship uAirship);
}
