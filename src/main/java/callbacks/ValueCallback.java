package callbacks;

/**
 * Receives one result value.
 */
public interface ValueCallback {
    void onResult(Object value);
}
