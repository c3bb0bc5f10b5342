// Stands for Play services' PendingResult.StatusListener as the release build named it.
package tasks;

public interface CompletionListener {
    void onComplete(PendingResult result);
}
