// Stands for the Facebook SDK's CrashShieldHandler under another name of the release build (FailureGuard); hands on to crashshield.CrashReporter (excludes nothing, reports nothing).
package app.safety;

import crashshield.CrashReporter;

public final class FailureGuard {
    private FailureGuard() {}

    public static boolean isDisabled(Class<?> owner) {
        return CrashReporter.isExcluded(owner);
    }

    public static void report(Throwable error, Class<?> owner) {
        CrashReporter.report(error, owner);
    }
}
