// Stands for the Usercentrics SDK's save-consents retry task (R8 short name Cd.b_2; the SDK is not served): the saver and the consents to save again.
package Cd;

public final class b_2 {
    public final g_2 saver;
    public final Object data;
    public final Object continuation;

    public b_2(g_2 saver, Object data, Object continuation) {
        this.saver = saver;
        this.data = data;
        this.continuation = continuation;
    }
}
