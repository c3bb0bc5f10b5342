// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.job;

public final class JobInfoBuilder {
    public String action;
    public boolean networkAccessRequired;
    public String airshipComponent;
    public long minDelayMs;
    public int conflictStrategy;

    public JobInfo build() {
        return new JobInfo(action, minDelayMs, conflictStrategy);
    }
}
