// Stands for a CameraX processing node's pending step (R8-merged): run when its future succeeds.
package processing;

public interface PendingTask extends Runnable {
}
