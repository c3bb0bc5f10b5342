// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the detector options part of a log event (only passed along).
package detection;

public final class SessionConfig {
}
