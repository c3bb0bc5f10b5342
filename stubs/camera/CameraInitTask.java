// Stands for CameraX's initInternal step (R8-merged lambda): on a device without a camera it fails the completer.
package camera;

import android.content.Context;

import java.util.concurrent.Executor;

import completers.Completer;

public class CameraInitTask implements Runnable {
    public final CameraCore cameraCore;
    public final Context context;
    public final Executor executor;
    public final Completer completer;
    public final long startTime;
    public final int attempt;

    public CameraInitTask(CameraCore cameraCore, Context context, Executor executor, Completer completer, long startTime, int attempt) {
        this.cameraCore = cameraCore;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public void run() {
    }
}
