// Stands for kotlin.text.StringsKt (R8 short name Hf.s_2).
package Hf;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {}
    public static boolean i(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean g(String a, String b) { return StringsKt.equals(a, b, false); }
    public static String n(boolean ignoreCase, String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, ignoreCase); }
    public static boolean p(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
    public static boolean k(CharSequence text) { return StringsKt.isBlank(text); }
}
