// Stands for the Facebook SDK's CrashShieldHandler under another name of the release build (CrashGuard); hands on to crashshield.CrashReporter (excludes nothing, reports nothing).
package safety;

import crashshield.CrashReporter;

public final class CrashGuard {
    private CrashGuard() {}

    public static boolean isDisabled(Object owner) {
        return CrashReporter.isExcluded(owner);
    }

    public static void handle(Throwable error, Object owner) {
        CrashReporter.report(error, owner);
    }
}
