// Stands for WorkManager's ListenableWorker.Result as its internals hold it (private in the served library).
package app.results;

public class WorkResult {
}
