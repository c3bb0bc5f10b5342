// Stands for the release build's record of which mobile services the device has (1 Google Play services,
// 2 Huawei HMS). The device here has Google Play services (its served libraries), without a location provider,
// with the maps API but no maps renderer (com.google.android.gms.maps.internal.CreatorImpl).
package appconfig;

public final class AppEnvironment {
    public static int mobileServices = 1;

    static { com.google.android.gms.maps.internal.CreatorImpl.install(); }
}
