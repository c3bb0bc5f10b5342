/*
 * Checks and requests runtime permissions, treating fine location as granted below Android 6.0,
 * where permissions are granted at install.
 */
package com.velvalix.app.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RuntimePermissionHelper {

    public static void requestLocationPermission(Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 100.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasLocationPermission(Context context) {
        if (!needsRuntimePermission()) return true;
        return (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPermission(Context context, String permissionName) {
        // Unlike hasLocationPermission, this always asks the platform, with no API level shortcut.
        return (ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED);
    }
}
