/*
 * Every check tests the valid case first and builds a message only on failure. A negative size is
 * reported with IllegalArgumentException, not IndexOutOfBoundsException. checkPositionIndexes
 * words its messages through badPositionIndex.
 */
package preconditions;

/**
 * Index checks of the immutable lists: each throws IndexOutOfBoundsException with a message that
 * names the index and the size when an index or a range lies outside a list.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /**
     * The valid index is returned so a call can be used inline. Example: index 3 with size 3 fails
     * the >= test and reports "index (3) must be less than size (3)".
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = String.format("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    /**
     * Only builds a message; any index that is not negative is worded as greater than size, so
     * callers pass it only an index already known to be bad.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Start is tested first, then end, then their order. Example: start 2, end 1, size 5
            // passes both range tests, so the message is "end index (1) must not be less than
            // start index (2)".
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = String.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
}
