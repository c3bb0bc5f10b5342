package compat;

import android.content.pm.PackageManager;

/**
 * The flags for PackageManager.getPackageInfo on API 33 and later: none.
 */
public final class PackageFlags {
    private PackageFlags() {
    }

    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
