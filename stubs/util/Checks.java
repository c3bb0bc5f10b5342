// Stands for androidx.core Preconditions.checkState as a future chain calls it.
package util;

public final class Checks {
    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
