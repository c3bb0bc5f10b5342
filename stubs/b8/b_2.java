// Stands for the Huawei HMS SDK's log helper (R8 short name b8.b_2): c logs an error, g a warning, under a tag.
package b8;

import android.util.Log;

public final class b_2 {
    private b_2() {}
    public static void c(String tag, String message) { Log.e(tag, message); }
    public static void g(String tag, String message) { Log.w(tag, message); }
}
