// Stands for the collection helpers' argument check (Guava-style checkElementsNotNull): the first count elements must be non-null.
package util;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object[] checkArgs(int count, Object[] args) {
        for (int i = 0; i < count; i++) {
            if (args[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return args;
    }
}
