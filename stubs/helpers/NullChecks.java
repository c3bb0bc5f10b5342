// Stands for RxJava 3's null check (ObjectHelper.requireNonNull): a null value throws NullPointerException with the message.
package helpers;

import java.util.Objects;

public final class NullChecks {
    private NullChecks() {}

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
