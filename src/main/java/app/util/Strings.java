package app.util;

/**
 * Builds indexed preference keys: prefix followed by the index, e.g. "offer_id_" and 3 give
 * "offer_id_3".
 */
public final class Strings {
    private Strings() {
    }

    public static String withIndex(int index, String prefix) {
        return prefix + index;
    }
}
