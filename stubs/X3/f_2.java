// Stands for kotlin.math.MathKt (R8 short name X3.f_2): a and b round to int.
package X3;

public final class f_2 {
    private f_2() {}
    public static int a(double value) { return kotlin.math.MathKt.roundToInt(value); }
    public static int b(float value) { return kotlin.math.MathKt.roundToInt(value); }
}
