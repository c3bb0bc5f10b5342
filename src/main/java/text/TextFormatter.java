package text;

/**
 * Small helpers of generated code: the end of a toString, and the ordinal of an enum kept as an
 * int (0 for null, else ordinal + 1).
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String finish(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static int ordinal(int kind) {
        if (kind == 0) {
            throw new NullPointerException();
        }
        return kind - 1;
    }

    public static int check(int kind) {
        return ordinal(kind);
    }
}
