// Stand-in for the reactive location library's Google fused-location updates source (not served): the device has
// no location provider, so the stream ends empty.
package gms;

import com.google.android.gms.location.LocationRequest;
import location.LocationClient;

public final class GmsLocationCallable implements xe.k {
    public final LocationClient client;
    public final LocationRequest request;

    public GmsLocationCallable(LocationClient client, LocationRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void g(Ke.b_2 emitter) {
        emitter.b();
    }
}
