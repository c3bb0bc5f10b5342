// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.LicenseException; the SDK is not served): thrown for every licensed operation.
package com.geniusscansdk.core;

public class LicenseException extends RuntimeException {
    public LicenseException(String message) {
        super(message);
    }
}
