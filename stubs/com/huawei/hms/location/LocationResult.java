// Stand-in for Huawei Mobile Services' LocationResult (the HMS SDK is not served): no locations.
package com.huawei.hms.location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    public List<HWLocation> getLocations() {
        return Collections.emptyList();
    }
}
