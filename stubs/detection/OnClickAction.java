// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the image format constants of a log event (the release build's name OnClickAction).
package detection;

public enum OnClickAction {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
