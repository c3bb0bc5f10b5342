// Stands for kotlin.LazyKt (R8 short name l4.w4_2): b makes a synchronized lazy value.
package l4;

public final class w4_2 {
    private w4_2() {}
    public static lf.l_2 b(kotlin.jvm.functions.Function0 initializer) {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(initializer);
        return new lf.l_2() {
            @Override public Object getValue() { return lazy.getValue(); }
            @Override public boolean isInitialized() { return lazy.isInitialized(); }
        };
    }
}
