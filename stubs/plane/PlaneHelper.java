// Stands for Play services' Preconditions.checkNotNull as the image code calls it.
package plane;

public final class PlaneHelper {
    private PlaneHelper() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
