// Stands for kotlin.io.CloseableKt (R8 short name m9.b_2): a closes after a failure, keeping the first error.
package m9;

public final class b_2 {
    private b_2() {}
    public static void a(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
