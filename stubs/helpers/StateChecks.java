// Stands for androidx.core Preconditions.checkState as the release build named it.
package helpers;

public final class StateChecks {
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
