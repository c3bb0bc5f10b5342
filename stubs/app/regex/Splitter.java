// Stands for Kotlin's String.split(delimiters, ignoreCase, limit) (StringsKt.split$default).
package app.regex;

import java.util.List;

import kotlin.text.StringsKt;

public final class Splitter {
    private Splitter() {
    }

    /**
     * Splits at any of the delimiters, case-sensitively. The last two arguments are the limit and
     * Kotlin's default-argument mask; every caller leaves the limit at its default (no limit).
     */
    public static List split(String text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
