/*
 * Static table from a TextFormatter ordinal to the case that publishConsents switches on: ordinal
 * 2 gives 1, ordinal 0 gives 2, and every other ordinal gives 0.
 */
package app.shopping;

import app.util.TextFormatter;

public abstract class ConsentTypeMap {
    public static final int[] switchMap;

    static {
        int[] mapping = new int[TextFormatter.values(4).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        switchMap = mapping;
    }
}
