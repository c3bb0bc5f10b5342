// Stands for androidx.core.app.ActivityCompat (R8 short name g0.g_2): f tells whether to show a permission rationale.
package g0;

public final class g_2 {
    private g_2() {}
    public static boolean f(android.app.Activity activity, String permission) { return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission); }
}
