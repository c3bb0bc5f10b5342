/*
 * Continuation whose behaviour is chosen by mode. Mode 0 passes a predecessor's outcome on as a
 * Task: a fault becomes a newly faulted Task, a cancellation becomes Task.CANCELLED, and a success
 * chains the Continuation held in state on Task.DIRECT_EXECUTOR. Any other mode expects state to
 * be a ConfigFetchTask, pushes the outcome into the ComponentHolder in its holder field, and
 * returns null.
 */
package app.tasks3;

import runners.ConfigFetchTask;

public final class ChainedContinuation implements Continuation {

    public final int mode;
    public final Object state;

    public ChainedContinuation(int mode, Object state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object then(Task task) {
        switch (mode) {
            case 0:
                Task task2;
                if (task.isFaulted()) {
                    Exception ex = task.getException();
                    task2 = new Task();
                    // The new task is completed by hand under its own lock. It is marked
                    // completed, the error is stored, waiters are woken and then listeners are
                    // notified, which are the same steps as ComponentHolder.setException.
                    synchronized (task2.lock) {
                        if (task2.completed) {
                            throw new IllegalStateException("Cannot set the error on a completed task.");
                        }
                        task2.completed = true;
                        task2.exception = ex;
                        task2.lock.notifyAll();
                        task2.notifyListeners();
                    }
                } else {
                    boolean isCancelled;
                    synchronized (task.lock) {
                        isCancelled = task.cancelled;
                    }
                    if (isCancelled) {
                        task2 = Task.CANCELLED;
                    } else {
                        task2 = task.continueWith((Continuation) state, Task.DIRECT_EXECUTOR);
                    }
                }
                return task2;
            default:
                ConfigFetchTask configFetchTask = (ConfigFetchTask) state;
                ComponentHolder componentHolder = (ComponentHolder) configFetchTask.holder;
                boolean isCancelled2;
                // Cancellation is tested before the fault, so a cancelled task is reported only
                // through cancel() and never reaches setException or setResult.
                synchronized (task.lock) {
                    isCancelled2 = task.cancelled;
                }
                if (isCancelled2) {
                    componentHolder.cancel();
                } else if (task.isFaulted()) {
                    Exception ex2 = task.getException();
                    componentHolder.setException(ex2);
                } else {
                    Object result = task.getResult();
                    componentHolder.setResult(result);
                }
                return null;
        }
    }
}
