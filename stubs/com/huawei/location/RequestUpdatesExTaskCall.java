// Stand-in for Huawei Mobile Services location kit (com.huawei.location.RequestUpdatesExTaskCall; the HMS SDK is not served): the call that takes a
// location-updates answer; without HMS Core it only keeps the last answer.
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestUpdatesExTaskCall {
    private RouterResponse last;

    public void onComplete(RouterResponse response) {
        last = response;
    }

    public void doExecute(RouterResponse response) {
        last = response;
    }
}
