// Stands for the cancelled state of a library future (AbstractFuture.Cancellation).
package app.futures;

public final class CancelledState {
}
