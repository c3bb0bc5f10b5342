// Stands for CameraX's R8-merged runnables (R8 short name C.S_2); kind 22 starts focus and metering on the
// FocusMeteringControl. CameraX is not served (a device without a camera), so the completer fails at once.
package C;

public final class S_2 implements Runnable {
    public final Object owner;
    public final W.h_2 completer;
    public final Object argument;
    public final int kind;

    public S_2(Object owner, W.h_2 completer, Object argument, int kind) {
        this.owner = owner;
        this.completer = completer;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.completer.setException(new IllegalStateException("Camera is not active."));
    }
}
