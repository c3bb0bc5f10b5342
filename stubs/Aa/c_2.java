// Stands for an Airship exception (R8 short name Aa.c_2; the SDK is not served) thrown when a wait for the SDK times out.
package Aa;

public class c_2 extends Exception {
    public c_2() {
        super("Timed out waiting for the SDK");
    }
}
