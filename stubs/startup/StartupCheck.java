// Stands for the Huawei HMS SDK's start-up check before its HTTP client is built (not served): nothing to check.
package startup;

public final class StartupCheck {
    private StartupCheck() {}

    public static void run() {
    }
}
