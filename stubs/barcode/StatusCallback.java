// Stands for ML Kit's detector status listener (its analytics logger): told how the detector loaded; nothing is sent.
package barcode;

public interface StatusCallback {
    void onStatus(DetectionStatus status);
}
