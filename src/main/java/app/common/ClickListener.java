package app.common;

/**
 * Gets one result value.
 */
public interface ClickListener {
    void onResult(Object value);
}
