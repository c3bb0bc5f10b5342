// Stands for CameraXExecutors of the CameraX internals (no CameraX version is served; a device without a camera): the direct and main-thread executors.
package executorsutil;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    private CameraExecutors() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
