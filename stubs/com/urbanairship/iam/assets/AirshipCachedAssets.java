// Stand-in for the Airship SDK (AirshipCachedAssets; the SDK is not served)
package com.urbanairship.iam.assets;

public class AirshipCachedAssets {
}
