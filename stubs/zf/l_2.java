// Stands for kotlin.jvm.internal.Intrinsics (R8 short name zf.l_2).
package zf;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {}
    public static void g(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void d(Object value) { Intrinsics.checkNotNull(value); }
    public static void f(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void n(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static boolean a(Double value) { return Intrinsics.areEqual(value, 0.0d); }
    public static String m(Object value, String prefix) { return prefix + value; }
}
