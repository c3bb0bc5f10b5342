// Stands for CameraX's CameraXExecutors.directExecutor() (R8 short name j4.e0_2): runs each task on the calling thread.
package j4;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class e0_2 {
    private e0_2() {}

    public static Executor a() {
        return MoreExecutors.directExecutor();
    }
}
