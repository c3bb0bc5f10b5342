// Stands for the Facebook SDK's CrashShieldHandler under another name of the release build (CrashShield); hands on to crashshield.CrashReporter (excludes nothing, reports nothing).
package app.shield;

import crashshield.CrashReporter;

public final class CrashShield {
    private CrashShield() {}

    public static boolean isObjectCrashing(Object owner) {
        return CrashReporter.isExcluded(owner);
    }

    public static void handleThrowable(Throwable error, Object owner) {
        CrashReporter.report(error, owner);
    }
}
