// Stands for io.reactivex.rxjava3.internal.functions.Functions and ObjectHelper (R8 short name Ee.d_2): b the empty action, c the empty consumer, d the missing-onError consumer.
package Ee;

public final class d_2 {
    public static final a_2 b = new a_2();
    public static final Z5.e_2 c = new Z5.e_2();
    public static final h9.a_2 d = new h9.a_2();
    private d_2() {}
    public static Object a(Object value, String message) { return java.util.Objects.requireNonNull(value, message); }
    public static int b(int value, String name) { return io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(value, name); }
}
