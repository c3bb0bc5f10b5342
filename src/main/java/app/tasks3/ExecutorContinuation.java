/*
 * Defers a continuation onto an executor. then() wraps the source holder, the continuation and the
 * incoming task in a ConfigFetchTask, submits it, and always returns null. Mode 0 builds the job
 * with 8 and accepts any Continuation; other modes require a ChainedContinuation and use 9.
 */
package app.tasks3;

import errors.IllegalStateFactory;

import runners.ConfigFetchTask;

import java.util.concurrent.Executor;

public final class ExecutorContinuation implements Continuation {

    public final int mode;
    public final ComponentHolder source;
    public final Continuation continuation;
    public final Executor executor;

    public ExecutorContinuation(ComponentHolder source, Continuation continuation, Executor executor, int mode) {
        this.mode = mode;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public final Object then(final Task task) {
        switch (mode) {
            case 0:
                ComponentHolder source0 = source;
                final Continuation continuation0 = continuation;
                Executor executor0 = executor;
                try {
                    executor0.execute(new ConfigFetchTask(source0, continuation0, task, 8, false));
                } catch (Exception e) {
                    source0.setException(new IllegalStateFactory(e));
                }
                return null;
            default:
                ComponentHolder source1 = source;
                ChainedContinuation continuation1 = (ChainedContinuation) continuation;
                Executor executor1 = executor;
                try {
                    executor1.execute(new ConfigFetchTask(source1, (ChainedContinuation) continuation1, task, 9, false));
                } catch (Exception e2) {
                    source1.setException(new IllegalStateFactory(e2));
                }
                return null;
        }
    }
}
