// Stands for the location SDK's task chain runner (Huawei location lite): runs the chain's tasks in turn; here there are no location tasks to run, so the chain ends at once.
package runner;

import java.util.List;

public class TaskRunner {
    public final int kind;
    public int index;
    public List tasks;
    public Object chain;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public void proceed(boolean failed) {
        index++;
    }
}
