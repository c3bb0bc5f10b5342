// Stands for ML Kit's status logging: tells the listener, if any.
package detection;

import barcode.DetectionStatus;
import barcode.StatusCallback;

public final class StatusReporter {
    private StatusReporter() {
    }

    public static void report(StatusCallback callback, DetectionStatus status) {
        if (callback != null) {
            callback.onStatus(status);
        }
    }
}
