// Stands for a provider interface of the Airship SDK (R8 short name hb.a_2; the SDK is not served): get() hands out the value.
package hb;

public interface a_2 {
    Object get();
}
