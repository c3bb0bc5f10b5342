// Stands for a one-shot completion signal fired when a task ends (release name app.sync.CompletionSignal).
package app.sync;

public interface CompletionSignal {
    void signal();
}
