/*
 * Shared no-op and default instances, plus argument checks that throw instead of returning.
 */
package app.util;

import markers.SentinelValue;

import handlers.ErrorHandler;

public abstract class Preconditions {
    public static final TaskRunnable emptyRunnable;
    public static final EmptyAction emptyAction = new EmptyAction();
    public static final SentinelValue sentinel = new SentinelValue(5);
    public static final ErrorHandler defaultHandler = new ErrorHandler(0);

    static {
        emptyRunnable = new TaskRunnable(0);
    }

    /**
     * Throws a NullPointerException with the given message when the object is null.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Zero and negatives fail: requirePositive(0, "count") throws with the message "count > 0
     * required but it was 0".
     */
    public static void requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }
}
