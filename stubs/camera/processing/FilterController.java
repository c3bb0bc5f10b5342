// Stands for CameraX's ProcessingNode (image capture): the executor its work runs on (no camera).
package camera.processing;

public class FilterController {
    public final Object executor;

    public FilterController(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }
}
