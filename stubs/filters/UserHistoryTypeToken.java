// Stands for ML Kit's conversion of a detector option into its log-event value (the release build's name UserHistoryTypeToken; ML Kit is not served): without ML Kit the value is passed on as it is.
package filters;

public final class UserHistoryTypeToken {
    private UserHistoryTypeToken() {
    }

    public static Object convert(Object value) {
        return value;
    }
}
