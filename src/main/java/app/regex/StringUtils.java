package app.regex;

import kotlin.text.StringsKt;

/**
 * String helpers in the forms the app calls them: comparisons and replacements that may ignore
 * case, and blank or empty checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when both are null, or both are equal (ignoring case when asked). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Replaces every occurrence of oldValue in text by newValue. */
    public static String replace(boolean ignoreCase, String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The text with every occurrence of literal turned into the given regex part. */
    public static String buildRegex(boolean ignoreCase, String text, String literal, String regexPart) {
        return replace(ignoreCase, text, literal, regexPart);
    }

    /** The text with its ending suffix replaced by newSuffix; text without that ending is kept. */
    public static String replaceSuffix(boolean ignoreCase, String text, String suffix, String newSuffix) {
        if (!StringsKt.endsWith(text, suffix, ignoreCase)) {
            return text;
        }
        return text.substring(0, text.length() - suffix.length()) + newSuffix;
    }
}
