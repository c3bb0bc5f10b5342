// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.job;

public final class JobInfo {
    public final String action;
    public final long minDelayMs;
    public final int conflictStrategy;

    public JobInfo(String action, long minDelayMs, int conflictStrategy) {
        this.action = action;
        this.minDelayMs = minDelayMs;
        this.conflictStrategy = conflictStrategy;
    }

    public static JobInfoBuilder newBuilder() {
        return new JobInfoBuilder();
    }
}
