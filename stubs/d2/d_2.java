// Stands for timber.log.Timber.Forest (R8 short name d2.d_2); the shipped calls keep only the format arguments, which go to android.util.Log.
package d2;

import android.util.Log;
import java.util.Arrays;

public class d_2 {
    static void log(int priority, Object[] args) { if (args != null && args.length > 0) Log.println(priority, "Timber", Arrays.toString(args)); }
    public static void v(Object[] args) { log(Log.VERBOSE, args); }
    public static void c(Object[] args) { log(Log.DEBUG, args); }
    public static void s(Object[] args) { log(Log.INFO, args); }
    public static void C(Object[] args) { log(Log.WARN, args); }
    public static void I(Object[] args) { log(Log.ERROR, args); }
    public void G(String message) { Log.e("Timber", message); }
    public static void p() { log(Log.ERROR, null); }
}
