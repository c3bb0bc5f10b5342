// Stands for WorkManager's ListenableWorker.Result.Retry as its internals hold it (private in the served library).
package app.retry;

public final class RetryResult extends app.results.WorkResult {
}
