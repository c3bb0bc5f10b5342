// Stands for a posted result runnable in the package of Airship's classes (R8 short name Aa.J_2; the SDK is not served): hands the value to the callback.
package Aa;

public final class J_2 implements Runnable {
    public final Object callback;
    public final int kind;
    public final Object value;

    public J_2(Object callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (callback instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) callback).invoke(value);
        }
    }
}
