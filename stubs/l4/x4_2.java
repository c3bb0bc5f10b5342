// Stands for kotlin.ResultKt (R8 short name l4.x4_2).
package l4;

public final class x4_2 {
    private x4_2() {}
    public static Object a(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static void b(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
