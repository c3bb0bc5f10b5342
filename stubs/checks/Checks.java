// Stands for Play services' Preconditions.checkNotNull with a message, as GCM's network manager calls it.
package checks;

public final class Checks {
    public static <T> T notNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
