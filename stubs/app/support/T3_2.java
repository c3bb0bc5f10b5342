// Stands for kotlin.ExceptionsKt (R8 short name app.support.T3_2): a is Throwable.stackTraceToString.
package app.support;

public final class T3_2 {
    private T3_2() {}

    public static String a(Throwable throwable) { return kotlin.ExceptionsKt.stackTraceToString(throwable); }
}
