// Stands for string-building helpers that R8 outlined from library code (short name Z.c_2).
package Z;

public final class c_2 {
    private c_2() {}
    public static String r(StringBuilder sb, int value, char end) { sb.append(value); sb.append(end); return sb.toString(); }
    public static String p(Object value, StringBuilder sb) { sb.append(value); return sb.toString(); }
    public static String z(Object value) { return String.valueOf(value); }
}
