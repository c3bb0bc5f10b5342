// Stands for CameraX view's merged lambdas around a surface request (R8-merged): what runs when a surface is given or its transformation changes; with no camera nothing comes, so it only holds its arguments.
package cameraimpl;

public class SurfaceTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public SurfaceTask(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
