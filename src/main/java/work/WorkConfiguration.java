/*
 * Turns a WorkConfigBuilder into a WorkManager Configuration: the logging level is always set, and
 * the initialization exception handler only when the builder holds one.
 */
package work;

import androidx.work.Configuration;

/**
 * The WorkManager configuration built from a WorkConfigBuilder.
 */
public final class WorkConfiguration {
    public final Configuration configuration;

    public WorkConfiguration(WorkConfigBuilder builder) {
        Configuration.Builder b = new Configuration.Builder().setMinimumLoggingLevel(builder.minimumLoggingLevel);
        if (builder.exceptionHandler != null) {
            b.setInitializationExceptionHandler(builder.exceptionHandler);
        }
        this.configuration = b.build();
    }
}
