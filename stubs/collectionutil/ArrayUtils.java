// Stands for Kotlin's arrayListOf (the release build's name ArrayUtils): a list of the given values.
package collectionutil;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ArrayList listOf(Object[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
