package app.navigation;

import android.os.Build;

/**
 * App-wide settings the screens read: how often content is reloaded, delays, which providers and
 * modes are in use, and the user agent sent with requests. Providers and modes are set at start.
 */
public final class RefreshConfig {
    /** A screen's content counts as stale this long after it was loaded (30 minutes). */
    public static final long REFRESH_INTERVAL = 30 * 60 * 1000L;
    public static final long RELOAD_INTERVAL = REFRESH_INTERVAL;
    public static final long intervalMillis = REFRESH_INTERVAL;
    public static final long refreshInterval = REFRESH_INTERVAL;
    /** Wait before the store map's pins are filtered again after the map moved. */
    public static final long REFRESH_DELAY = 500L;
    /** Wait before a teaser pager moves on to its next page. */
    public static final long AUTO_SCROLL_DELAY = 5000L;
    public static final long ONE_WEEK = 7L * 24 * 60 * 60 * 1000;
    public static final long interstitialDelay = 2000L;
    public static final long retryDelay = 5000L;
    public static final String userAgent = "Velvalix/2024.12.676 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    public static final String value = userAgent;

    /** Rating and feedback prompts are off while this is set. */
    public static boolean promptsDisabled = false;
    /** 1: the in-app rating flow. */
    public static int ratingMode = 1;
    /** 1: the default sign-in flow. */
    public static int signInMode = 1;
    /** 1: the location is set on a map rather than by zip code. */
    public static int locationMode = 0;
    /** Not 0: location changes are tracked. */
    public static int locationTrackingMode = 0;
    /** 0: no map service, 1: Google, 2: Huawei: the mobile services that the device has. */
    public static int mapProvider = appconfig.AppEnvironment.mobileServices;
    /** 0: no push service, 1: Firebase, 2: Huawei; set at start. */
    public static int pushProvider = 0;
    /** The data-sharing agreement chosen in the debug menu. */
    public static int selectedDsa = 0;

    private RefreshConfig() {
    }
}
