package analytics;

import android.os.Bundle;

/**
 * Where crash-report events are handed to analytics: an event with its origin, name and
 * parameters.
 */
public interface AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params);
}
