/*
 * Adapts TimedEventListener callbacks to a V_2 delegate, passing all four arguments through
 * unchanged.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerProxy implements TimedEventListener {
    public final AppMeasurementDynamiteService service;
    public final V_2 delegate;

    public EventListenerProxy(AppMeasurementDynamiteService service, V_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            this.delegate.y(timestamp, params, origin, name);
        } catch (RemoteException exception) {
            MeasurementApp measurementApp = this.service.a;
            if (measurementApp != null) {
                Logger logger = measurementApp.logger;
                MeasurementApp.checkLogger(logger);
                logger.error.log(exception, "Event listener threw exception");
            }
        }
    }
}
