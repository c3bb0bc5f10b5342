// Stands for the Usercentrics consent SDK's running instance (R8 short name mc.i_2; the SDK is not served): f the
// instance, a its session. The SDK never starts here, so f stays null.
package mc;

public final class i_2 {
    public static i_2 f;
    public f_2 a;
}
