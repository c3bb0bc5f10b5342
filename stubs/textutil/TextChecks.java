// Stands for Airship's UAStringUtil.isEmpty (not served).
package textutil;

public final class TextChecks {
    public static boolean isEmpty(String value) { return value == null || value.length() == 0; }
}
