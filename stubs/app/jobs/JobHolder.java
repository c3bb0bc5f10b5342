// Stands for Google datatransport internals (not served: nothing is uploaded).
package app.jobs;

public class JobHolder {
    public static class Builder {
        public JobRequest withPriority(app.priority.Priority priority) {
            return new JobRequest(priority);
        }
    }

    public final Builder builder = new Builder();
}
