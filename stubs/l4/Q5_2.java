// Stands for the Huawei UCS SDK's log helper (R8 short name l4.Q5_2; the HMS SDK is not served): e logs a message whose {0}, {1}... are filled from args.
package l4;

import android.util.Log;

import java.text.MessageFormat;

public final class Q5_2 {
    private Q5_2() {}

    public static void e(String tag, String format, Object[] args) {
        Log.i(tag, MessageFormat.format(format, args));
    }
}
