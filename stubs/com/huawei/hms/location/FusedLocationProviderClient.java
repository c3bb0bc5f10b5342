// Stand-in for Huawei Mobile Services location (com.huawei.hms.location.FusedLocationProviderClient; the HMS SDK is not served): a device without HMS Core,
// so every request fails.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        final Exception error = new IllegalStateException("HMS Core is not available");
        return new Task<Location>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Location getResult() {
                throw new IllegalStateException(error);
            }

            @Override
            public Exception getException() {
                return error;
            }
        };
    }
}
