package runnables;

/**
 * Reloads a page that failed to load; posted again with a longer delay after each failure.
 */
public interface RetryRunnable2 extends Runnable {
}
