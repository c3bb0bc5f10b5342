package tasks;

import io.reactivex.rxjava3.functions.Action;

/**
 * A piece of work run on completion of a stream (an RxJava Action).
 */
public interface Task extends Action {
    @Override
    void run();
}
