// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): which detector model a log event reports (thick or thin).
package detection;

public enum StreamType {
    TYPE_THICK,
    TYPE_THIN
}
