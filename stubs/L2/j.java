// Stands for an R8 lambda class of CameraX's DefaultSurfaceProcessor (R8 short name L2.j; camera-core is not served): kind 4 queues the snapshot request on the processor; the stand-in processor never runs it.
package L2;

public final class j implements Runnable {
    public final Object processor;
    public final int kind;
    public final Object request;

    public j(Object processor, int kind, Object request) {
        this.processor = processor;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        // The stand-in M.f_2 has no GL thread and never runs its tasks.
    }
}
