package app.callbacks;

/**
 * Gets the flight that was clicked; the same one-value callback as {@link callbacks.Consumer}.
 */
public interface FlightClickConsumer extends callbacks.Consumer {
}
