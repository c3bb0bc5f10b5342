// Stands for the release build's record of which mobile services the device has (1 Google Play services,
// 2 Huawei HMS). Neither is here, and nothing sets it, so it stays 0: no location request is built.
package appconfig;

public final class AppEnvironment {
    public static int mobileServices;
}
