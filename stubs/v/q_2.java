// Stands for string-building helpers that R8 outlined from library code (short name v.q_2).
package v;

public final class q_2 {
    private q_2() {}
    public static String d(String prefix, Object value) { return prefix + value; }
    public static String f(StringBuilder sb, Object value, String suffix) { sb.append(value); sb.append(suffix); return sb.toString(); }
}
