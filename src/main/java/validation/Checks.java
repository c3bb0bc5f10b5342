/*
 * Guard helpers that return their argument unchanged when it passes, so a check can wrap a value
 * inline within an assignment or call.
 */
package validation;

import android.text.TextUtils;

/**
 * Argument checks that throw at once on a bad value.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
