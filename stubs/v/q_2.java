// Stands for helpers that R8 outlined or synthesized (short name v.q_2): string building, and for enums R8 unboxed to ints (ordinal + 1)
// j the ordinal, m the values 1..n, l the name of a camera2 CaptureSession state.
package v;

public final class q_2 {
    private q_2() {}
    public static String d(String prefix, Object value) { return prefix + value; }
    public static String f(StringBuilder sb, Object value, String suffix) { sb.append(value); sb.append(suffix); return sb.toString(); }
    public static int j(int unboxed) {
        if (unboxed == 0) throw new NullPointerException();
        return unboxed - 1;
    }
    public static int[] m(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
    private static final String[] CAPTURE_SESSION_STATES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};
    public static String l(int unboxed) { return unboxed == 0 ? "null" : CAPTURE_SESSION_STATES[unboxed - 1]; }
}
