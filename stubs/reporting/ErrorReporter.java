// Stands for Crashlytics' AnalyticsEventLogger (Crashlytics is not served): logs an analytics event bundle.
package reporting;

public interface ErrorReporter {
    void logAppEvent(android.os.Bundle params);
}
