/*
 * Gives the inherited Kotlin checks the shorter names its callers use; checkParameter and
 * checkParameterNotNull make the same check, and requireNonNull throws its own
 * NullPointerException instead of Kotlin's.
 */
package checks;

/**
 * The Kotlin null checks under the shorter names these callers use.
 */
public final class NullChecks extends Intrinsics {
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Returns the value itself, so the check and its use fit in one expression; a null value
     * throws with message as the exception text.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
