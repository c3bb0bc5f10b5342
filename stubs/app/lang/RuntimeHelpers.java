// Stands for Kotlin's Intrinsics helpers (R8-renamed stdlib): stringPlus with its arguments turned round, and areEqual.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** concat(suffix, prefix) gives prefix + suffix. */
    public static String concat(String suffix, String prefix) {
        return prefix + suffix;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
