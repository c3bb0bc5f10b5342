// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): a lazily given value of a log event (a run-time setting; without ML Kit it holds null unless set).
package detection;

public class RequestHolder {
    public Object value;

    public Object get() {
        return value;
    }
}
