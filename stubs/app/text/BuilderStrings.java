// Stands for a Kotlin string-template helper (R8-renamed stdlib): appends both parts and builds the string.
package app.text;

public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
