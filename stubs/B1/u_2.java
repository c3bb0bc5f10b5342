// Stands for helpers that R8 outlined from library code (short name B1.u_2): h takes the next element of a list that may hold none and fails, l joins three strings.
package B1;

import java.util.Iterator;

public final class u_2 {
    private u_2() {}
    public static ClassCastException h(Iterator iterator) { iterator.next(); return new ClassCastException(); }
    public static String l(String a, String b, String c) { return a + b + c; }
}
