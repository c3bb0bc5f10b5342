package analytics;

/**
 * The kinds of in-app message events that are reported: a gesture on the message and the way the
 * message was resolved.
 */
public enum EventType {
    IN_APP_GESTURE,
    IN_APP_RESOLUTION
}
