// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.GeniusScanSDK; the SDK is not served). The licence check stays in force: no key is accepted
// here, so every licensed operation is refused.
package com.geniusscansdk.core;

import android.content.Context;

public final class GeniusScanSDK {
    private GeniusScanSDK() {
    }

    public static void setLicenseKey(Context context, String licenseKey, boolean autoRefresh) {
        throw new LicenseException("The Genius Scan SDK is not available: the license key cannot be checked");
    }

    public static void rotateImage(String inputPath, String outputPath, RotationAngle angle) {
        throw new LicenseException("The Genius Scan SDK is not licensed");
    }
}
