/*
 * Gives access to a task runner, clock, environment, logger and Android context.
 */
package app.measurement;

import android.content.Context;

public interface ServiceProvider {
    TaskRunner getTaskRunner();

    timing.TimeSource getClock();

    platform.Environment getEnvironment();

    Logger getLogger();

    Context getContext();
}
