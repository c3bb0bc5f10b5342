// Stands for the Usercentrics consent SDK's session (R8 short name mc.f_2; the SDK is not served): g(clear) closes it.
package mc;

public final class f_2 {
    public void g(boolean clear) {
    }
}
