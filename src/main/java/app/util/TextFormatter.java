package app.util;

/**
 * Helpers for enums the release build stores as ints: a constant's id is its ordinal plus one,
 * and 0 stands for null.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The ids of an enum with the given number of constants: 1 to count. */
    public static int[] values(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    /** The two parts joined in order. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The ordinal of a constant's id; 0 (null) throws. */
    public static int ordinal(int id) {
        if (id == 0) {
            throw new NullPointerException();
        }
        return id - 1;
    }
}
