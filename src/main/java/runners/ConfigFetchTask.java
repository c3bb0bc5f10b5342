package runners;

import java.util.concurrent.CancellationException;

import app.tasks3.ChainedContinuation;
import app.tasks3.ComponentHolder;
import app.tasks3.Continuation;
import app.tasks3.Task;

/**
 * Runs a continuation on the task it follows and completes holder's task with the answer. Kind 8
 * takes the answer as the result; kind 9 takes it as a further task, whose outcome holder's task
 * then copies (a null task gives a null result). A cancellation completes holder's task as
 * cancelled and any other exception as faulted.
 */
public final class ConfigFetchTask implements Runnable {
    public final ComponentHolder holder;
    public final Continuation continuation;
    public final Task task;
    public final int kind;

    public ConfigFetchTask(ComponentHolder holder, Continuation continuation, Task task, int kind, boolean unused) {
        this.holder = holder;
        this.continuation = continuation;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            Object answer = continuation.then(task);
            if (kind == 8) {
                holder.setResult(answer);
            } else if (answer == null) {
                holder.setResult(null);
            } else {
                ((Task) answer).continueWith(new ChainedContinuation(1, this), Task.DIRECT_EXECUTOR);
            }
        } catch (CancellationException e) {
            holder.cancel();
        } catch (Exception e) {
            holder.setException(e);
        }
    }
}
