// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.FilterType; the SDK is not served).
package com.geniusscansdk.core;

public enum FilterType {
    NONE, BLACK_WHITE, PHOTO, COLOR, STRONG_MONOCHROME, STRONG_COLOR
}
