// Stands for Play services' telemetry logging client (not served): bound to no service.
package telemetry;

import clients.ServiceClient;

public class TelemetryClient implements ServiceClient {
    @Override
    public Object getService() {
        return null;
    }
}
