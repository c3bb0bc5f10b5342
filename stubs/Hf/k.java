// Stands for kotlin.text.StringsKt (the __StringsKt part, R8 short name Hf.k).
package Hf;

import java.util.List;
import kotlin.text.StringsKt;

public final class k {
    private k() {}
    /** trim */
    public static CharSequence S(CharSequence text) { return StringsKt.trim(text); }
    /** contains */
    public static boolean q(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }
    /** indexOf with R8's default mask: bit 1 startIndex, bit 2 ignoreCase left at default */
    public static int x(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
    /** indexOf from the start, case-sensitive (mask 6) */
    public static int A(int mask, CharSequence text, String string) { return StringsKt.indexOf(text, string, 0, false); }
    /** split by the delimiters, case-sensitive; bit 2 of mask leaves limit at 0 */
    public static List<String> L(CharSequence text, String[] delimiters, int limit, int mask) {
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(text, delimiters, false, limit);
    }
    /** requireNonNegativeLimit */
    public static void H(int limit) {
        if (limit < 0) throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
    }
}
