// Stand-in for Huawei Mobile Services location (RequestLocationUpdatesRequest; the HMS SDK is not served).
package com.huawei.hms.support.api.entity.location.updates;

import com.huawei.hms.location.LocationRequest;

public class RequestLocationUpdatesRequest {
    private LocationRequest locationRequest;

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }
}
