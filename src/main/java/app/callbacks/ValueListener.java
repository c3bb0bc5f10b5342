package app.callbacks;

/**
 * Gets one value.
 */
public interface ValueListener {
    void onValue(Object value);
}
