package text;

/**
 * A message made of a text followed by a number, as generated code builds it.
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
