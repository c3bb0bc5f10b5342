// Stands for CameraX's ProcessingNode work (R8-merged lambda): processes one input packet; with no camera none comes, so it does nothing.
package execution;

public class ExecutionTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ExecutionTask(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
