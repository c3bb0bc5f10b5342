// Stands for Crashlytics' report controller at start-up (not served): its file store, a sender that sends nothing, and the task that tells when unsent reports were handled.
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReportController {
    public static final class FileStore {
        public final String path;

        public FileStore(String path) {
            this.path = path;
        }
    }

    public static final class Sender {
        public void sendReports(String path, Object dataTransportState) {
        }
    }

    public final FileStore fileStore;
    public final Sender sender = new Sender();
    public final TaskCompletionSource<Object> unsentReports = new TaskCompletionSource<>();

    public ReportController(String path) {
        this.fileStore = new FileStore(path);
    }

    /** Readies the controller before reports are sent; there is nothing to ready. */
    public static void prepare(ReportController controller) {
    }
}
