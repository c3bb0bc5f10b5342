package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs callbacks on the main (UI) thread. */
public final class MainThreadExecutors {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Executor executor = mainHandler::post;
}
