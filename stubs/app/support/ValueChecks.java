// Stands for AppAuth's Preconditions (sign-in is not served).
package app.support;

public final class ValueChecks {
    private ValueChecks() {
    }

    public static String checkNullOrNotEmpty(String value, String message) {
        if (value != null && value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
