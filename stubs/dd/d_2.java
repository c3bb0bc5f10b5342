// Stands for a Usercentrics UI callback (R8 short name dd.d_2; the SDK is not served): invoke does nothing.
package dd;

public class d_2 {
    public void invoke() {
    }
}
