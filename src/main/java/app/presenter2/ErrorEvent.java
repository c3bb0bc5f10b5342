package app.presenter2;

/**
 * Posted on the app's event bus when a background call fails in a way that is reported rather
 * than shown (ResultsHandler kind 11, its trackCrash instance). It carries nothing.
 */
public final class ErrorEvent {
}
