// Stand-in for Huawei Mobile Services location (RequestLocationUpdatesResponse; the HMS SDK is not served).
package com.huawei.hms.support.api.entity.location.updates;

public class RequestLocationUpdatesResponse {
}
