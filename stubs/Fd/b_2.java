// Stands for the Usercentrics SDK's callback holder (R8 short name Fd.b_2; the SDK is not served): a is the dispatcher that posts to the main thread.
package Fd;

public class b_2 {
    public final sd.d_2 a;

    public b_2(sd.d_2 dispatcher) {
        this.a = dispatcher;
    }
}
