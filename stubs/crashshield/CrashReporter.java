// Stands for the Facebook SDK's CrashShieldHandler (the Facebook SDK is not served): excludes nothing, reports nothing.
package crashshield;

public final class CrashReporter {
    public static boolean isExcluded(Object owner) { return false; }
    public static void report(Throwable error, Object owner) { }
}
