// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.FlashMode; the SDK is not served).
package com.geniusscansdk.camera;

public enum FlashMode {
    AUTO, ON, OFF, TORCH
}
