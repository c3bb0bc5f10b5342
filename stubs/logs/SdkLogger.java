// Stands for the consent SDK's logger (the SDK is not served): writes to android.util.Log.
package logs;

import android.util.Log;

public final class SdkLogger {
    public void log(Object entry) {
        Log.d("ConsentSdk", String.valueOf(entry));
    }
}
