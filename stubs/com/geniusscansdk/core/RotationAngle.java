// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.RotationAngle; the SDK is not served).
package com.geniusscansdk.core;

public enum RotationAngle {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
