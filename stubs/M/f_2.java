// Stands for CameraX's DefaultSurfaceProcessor (R8 short name M.f_2; camera-core is not served): b(task, onFailure) runs a task on the GL thread, which a device without that service never has, so onFailure runs.
package M;

public class f_2 {
    /** executeSafely: no GL thread here, so the task is dropped and onFailure runs. */
    public void b(Runnable task, Runnable onFailure) {
        onFailure.run();
    }
}
