// Stand-in for the reactive location library's Huawei location updates source (not served): HMS is not
// here, so subscribers get no location.
package hms;

import location.LocationClient;

public final class HmsLocationCallable implements xe.k {
    public final LocationClient client;
    public final com.huawei.hms.location.LocationRequest request;

    public HmsLocationCallable(LocationClient client, com.huawei.hms.location.LocationRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void g(Ke.b_2 emitter) {
    }
}
