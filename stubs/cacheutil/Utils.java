// Stands for Glide's Util (stood in): the main-thread check and the hex digits of safe keys.
package cacheutil;

public final class Utils {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];
    public static void assertMainThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
