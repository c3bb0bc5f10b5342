// Stands for the string-building helper that Kotlin string templates compile to: surround starts a builder with the
// prefix, the value and the suffix.
package text;

public final class StringConcat {
    private StringConcat() {}

    public static StringBuilder surround(Object value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
