// Stands for androidx.core's ObjectsCompat.equals (as the release build named it): null-safe equality.
package objects;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
