// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.DocumentDetector; the SDK is not served): no licence, so detection is refused.
package com.geniusscansdk.core;

import android.content.Context;

import java.io.File;

public class DocumentDetector {
    private DocumentDetector() {
    }

    public static DocumentDetector create(Context context) {
        return new DocumentDetector();
    }

    public Quadrangle detectDocument(File image) {
        throw new LicenseException("The Genius Scan SDK is not licensed");
    }
}
