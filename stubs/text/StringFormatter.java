// Stands for the string concatenation helper that R8 outlined (prefix followed by a number).
package text;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
