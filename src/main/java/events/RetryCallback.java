package events;

/**
 * Told when the user asks to retry (the tap teaser's pager after a failed load).
 */
public interface RetryCallback {
    void onRetry();
}
