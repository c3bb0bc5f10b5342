package app.listeners;

/**
 * Gets one value.
 */
public interface ValueCallback {
    void onValue(Object value);
}
