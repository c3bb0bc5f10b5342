// Stands for com.google.android.gms.common.internal.Preconditions and Objects (R8 short name M3.y_2).
package M3;

public final class y_2 {
    private y_2() {}
    public static <T> T j(T reference) { if (reference == null) throw new NullPointerException("null reference"); return reference; }
    public static void a(String message, boolean expression) { if (!expression) throw new IllegalArgumentException(message); }
    public static void c(boolean expression, String format, Object... args) { if (!expression) throw new IllegalArgumentException(String.format(format, args)); }
    public static boolean n(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
