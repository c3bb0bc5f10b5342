// Stands for Play services' telemetry logging service proxy (not served).
package telemetry;

import android.os.IBinder;

import binder.BinderProxy;

public class TelemetryService extends BinderProxy {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
