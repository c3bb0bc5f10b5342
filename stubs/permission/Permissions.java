// Stands for the location SDK's permission check (Huawei location lite).
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Permissions {
    private Permissions() {
    }

    public static boolean isGranted(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
