// Stands for Airship's Predicate (R8 short name Aa.s_2; the SDK is not served): whether a value is accepted.
package Aa;

public interface s_2 {
    boolean a(Object value);
}
