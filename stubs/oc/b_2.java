// Stands for a Usercentrics SDK result callback (R8 short name oc.b_2; the SDK is not served): invoke gets the result.
package oc;

public interface b_2 {
    void invoke(Object result);
}
