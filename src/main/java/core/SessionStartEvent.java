package core;

/**
 * Posted when the app comes to the foreground and a new session starts.
 */
public final class SessionStartEvent {
}
