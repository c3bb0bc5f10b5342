// Stands for Google datatransport internals (not served: nothing is uploaded).
package app.jobs;

public final class JobManager {
    public static class Uploader {
        /** Nothing is uploaded here. */
        public void upload(JobRequest request, int attempt) {
        }
    }

    private static final JobManager INSTANCE = new JobManager();
    public final Uploader uploader = new Uploader();

    public static JobManager get() {
        return INSTANCE;
    }
}
