// Stand-in for the Mixpanel SDK's log (Mixpanel is not served; nothing is sent): e writes an error line to android.util.Log.
package tracking;

public final class ViewHost {
    private ViewHost() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
