// Stands for the Usercentrics SDK's posted callback runnable (R8 short name Ab.o_2; the SDK is not served): runs the callback given.
package Ab;

public final class o_2 implements Runnable {
    public final int kind;
    public final Object callback;

    public o_2(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
