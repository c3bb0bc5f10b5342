// Stands for the location SDK's last-error holder (Huawei location lite).
package errorcode;

public final class ErrorCodes {
    private static volatile int lastError;

    private ErrorCodes() {
    }

    public static void set(int code) {
        lastError = code;
    }

    public static int get() {
        return lastError;
    }
}
