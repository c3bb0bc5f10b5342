// Stands for CameraX's CameraXExecutors.directExecutor.
package support;

import executors.DirectExecutor;

public final class CameraExecutors {
    private CameraExecutors() {
    }

    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
