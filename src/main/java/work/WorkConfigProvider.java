package work;

/**
 * An application that supplies the WorkManager configuration (used when WorkManager is
 * initialised on demand).
 */
public interface WorkConfigProvider {
    WorkConfiguration getWorkManagerConfiguration();
}
