// Stands for the Usercentrics SDK's main-thread dispatcher (R8 short name sd.d_2; the SDK is not served): b posts a runnable to the main looper.
package sd;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void b(Runnable runnable) {
        handler.post(runnable);
    }
}
