/*
 * App-wide constants: millisecond timeouts, delays and intervals derived through TimeUnit, a user
 * agent built once at class load, and a switchable debug flag.
 */
package com.velvalix.app;

import android.os.Build;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GlobalConfig {

    public static final long cacheMaxAgeMillis = TimeUnit.MINUTES.toMillis(15);
    public static final long shortTimeoutMillis = TimeUnit.SECONDS.toMillis(5);
    public static final long readTimeoutMillis = TimeUnit.SECONDS.toMillis(8);
    public static final long retryDelayMillis = TimeUnit.SECONDS.toMillis(4);
    public static final long syncIntervalMillis = TimeUnit.MINUTES.toMillis(5);
    public static final long writeTimeoutMillis = TimeUnit.SECONDS.toMillis(8);
    /**
     * Locale.ENGLISH keeps the build number in ASCII digits on any device. The result joins app
     * code, version and build number with the device's release, manufacturer, board and model.
     */
    public static final String userAgent = String.format(
            Locale.ENGLISH,
            "Flyerguide-%s/%s/%d (Android OS %s; %s; %s; %s)",
            "AT",
            "3.0.16",
            323,
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.BOARD,
            Build.MODEL);
    /**
     * Not final, so it can be flipped at runtime; it defaults to off.
     */
    public static boolean debugEnabled = false;

}
