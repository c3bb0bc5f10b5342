package tasks;

/**
 * Reloads a page that failed to load; posted again with a longer delay after each failure.
 */
public interface RetryRunnable extends Runnable {
}
