// Stand-in for Huawei Mobile Services' task API' (com.huawei.hmf.tasks.TaskExecutors; the HMS SDK is not served), under the member names the release build gave it:
// c the instance, b the executor that runs on the UI thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final TaskExecutors c = new TaskExecutors();

    public final Executor b;

    private TaskExecutors() {
        Handler handler = new Handler(Looper.getMainLooper());
        b = command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        };
    }
}
