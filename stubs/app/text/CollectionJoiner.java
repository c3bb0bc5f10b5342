// Stands for the helper the release build outlined from Kotlin data-class toString (the release build's name app.text.CollectionJoiner): appends the last value and the closing character.
package app.text;

public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
