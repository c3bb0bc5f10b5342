// Stands for OkHttp's TaskRunner (the release build's name tasks.TaskScheduler): INSTANCE the shared runner, newQueue a task queue.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public List newQueue() {
        return new ArrayList();
    }
}
