// Stands for ML Kit's detector status codes as reported to its analytics (nothing is sent).
package barcode;

public enum DetectionStatus {
    NO_ERROR,
    OPTIONAL_MODULE_NOT_AVAILABLE
}
