package work;

import androidx.work.InitializationExceptionHandler;

/**
 * Collects the WorkManager settings. The two constructor arguments of the release build carry no
 * setting.
 */
public final class WorkConfigBuilder {
    public int minimumLoggingLevel = android.util.Log.INFO;
    public InitializationExceptionHandler exceptionHandler;

    public WorkConfigBuilder(int flags, boolean marker) {
    }
}
