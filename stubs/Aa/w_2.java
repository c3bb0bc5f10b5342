// Stands for an Airship class (R8 short name Aa.w_2; the SDK is not served) made with a context: d is the value it holds, which its callers read as a channel or as a lazy value.
package Aa;

public class w_2 {
    public final Object d;

    public w_2(Object value) {
        this.d = value;
    }
}
