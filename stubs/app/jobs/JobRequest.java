// Stands for Google datatransport internals (not served: nothing is uploaded).
package app.jobs;

public final class JobRequest {
    public final app.priority.Priority priority;

    public JobRequest(app.priority.Priority priority) {
        this.priority = priority;
    }
}
