/*
 * Runs as a pending operation that hands the result of UAirship.i() to the listener given at
 * construction; when that listener is null, running does nothing.
 */
package app.airship.deeplink;

import com.urbanairship.UAirship;

public final class AirshipReadyAction extends PendingOperation {
    public final AirshipReadyListener listener;

    public AirshipReadyAction(AirshipReadyListener airshipReadyListener) {
        super(null);
        this.listener = airshipReadyListener;
    }

    @Override
    public final void onRun() {
        AirshipReadyListener airshipReadyListener = this.listener;
        if (airshipReadyListener != null) {
            airshipReadyListener.onAirshipReady(UAirship.i());
        }
    }
}
